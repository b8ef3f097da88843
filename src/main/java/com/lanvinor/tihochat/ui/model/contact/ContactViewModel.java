/*
 * Reads and deletes contacts through the injected contactLogic. getContactLiveData fetches the
 * list with asyncLoadContactList, and deleteContact converts a whole list with
 * MethodConvert.delContact and uploads it with the code 2, so several contacts go out in one
 * request.
 */
package com.lanvinor.tihochat.ui.model.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.FPContactEntity;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class ContactViewModel extends ViewModel {
    private LiveData<Resource<List<FPContactEntity>>> contactLiveData;

    public ContactViewModel() {
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject
    IFPDataLogic contactLogic;

    public LiveData<Resource<List<FPContactEntity>>> getContactLiveData() {
        // Calls asyncLoadContactList on every invocation and keeps the latest result in
        // contactLiveData before returning it.
        return contactLiveData = contactLogic.asyncLoadContactList();
    }

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> deleteContact(List<FPContactEntity> list){
        return contactLogic.asyncUploadData(2, MethodConvert.delContact(list));
    }

}
