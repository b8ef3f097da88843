/*
 * Uploads call-forward settings. The constructor injects logic from the app component, and
 * uploadCallForward converts a ForwardEntity with MethodConvert.updateCallForward and sends it
 * through asyncUploadData with the code 8, returning the result LiveData.
 */
package com.lanvinor.tihochat.ui.model.callforward;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.ForwardEntity;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class CallForwardViewModel extends ViewModel {
    public CallForwardViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }
    @Inject IFPDataLogic logic;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> uploadCallForward(ForwardEntity entity){
        return  logic.asyncUploadData(8, MethodConvert.updateCallForward(entity));
    }
}
