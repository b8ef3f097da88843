/*
 * Edits or deletes a single contact. Both methods upload through the injected dataLogic with the
 * code 2: editContact converts the entity with MethodConvert.editContact, and deleteContact reuses
 * the list-based delContact by wrapping the entity in a one-element list.
 */
package com.lanvinor.tihochat.ui.model.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.FPContactEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class EditContactViewModel extends ViewModel {
    public  EditContactViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject IFPDataLogic dataLogic;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> deleteContact(FPContactEntity entity){
        // delContact takes a list, so one entity becomes a list of size 1, the same shape
        // ContactViewModel sends for bulk deletes.
        List<FPContactEntity> lis = new ArrayList<>();lis.add(entity);
        return dataLogic.asyncUploadData(2,MethodConvert.delContact(lis));
    }


    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> editContact(FPContactEntity contactEntity){
        return dataLogic.asyncUploadData(2, MethodConvert.editContact(contactEntity));
    }
}
