/*
 * Sends a phone number to the data logic layer: the constructor pulls an IFPDataLogic from the
 * application's Dagger component, and uploadCallNumber wraps the number with
 * MethodConvert.callNumber and hands it to asyncUploadData.
 */
package com.lanvinor.tihochat.ui.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class CallUpViewModel extends ViewModel {

    public CallUpViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject IFPDataLogic logic;
    /**
     * Returns the upload's LiveData directly, so the caller observes the result itself.
     */
    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> uploadCallNumber(String phoneNum){
        return logic.asyncUploadData(-1,MethodConvert.callNumber(phoneNum));
    }

}
