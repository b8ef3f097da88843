/*
 * Adds a contact on request. addContact packs a name and phone number into a new FPContactEntity,
 * converts it with MethodConvert.addContact and uploads it with the code 2, the same code the
 * delete and edit contact calls in this package use.
 */
package com.lanvinor.tihochat.ui.model.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.FPContactEntity;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class AddContactViewModel extends ViewModel {

    public AddContactViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject IFPDataLogic dataLogic;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> addContact(String name,String phoneNum){
        // A fresh entity is built on each call, and only its name and number are set.
        FPContactEntity entity = new FPContactEntity();
        entity.setName(name);
        entity.setPhoneNum(phoneNum);
        return dataLogic.asyncUploadData(2, MethodConvert.addContact(entity));
    }
}
