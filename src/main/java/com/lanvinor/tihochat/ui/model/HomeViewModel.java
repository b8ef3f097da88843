/*
 * Sends three fixed device commands through the injected IFPDataLogic. Each public method builds
 * its payload with a no-argument MethodConvert helper and returns the LiveData that
 * asyncUploadData gives back, passing -1 as the first argument, as CallUpViewModel does.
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

public class HomeViewModel extends ViewModel {
    public HomeViewModel(){
        // Must run before any upload method is called, since dataLogic stays null until the app
        // component injects it.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject IFPDataLogic dataLogic;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> uploadPowerOff(){
        return dataLogic.asyncUploadData(-1, MethodConvert.powerOff());
    }

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> uploadRemodeTiming(){
        return dataLogic.asyncUploadData(-1, MethodConvert.remoteTiming());
    }

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> uploadFindPhone(){
        return dataLogic.asyncUploadData(-1,MethodConvert.findPhone());
    }

}
