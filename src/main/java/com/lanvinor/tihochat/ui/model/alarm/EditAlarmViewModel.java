/*
 * Uploads one edited alarm. editAlarm turns the AlarmEntity into a payload with MethodConvert and
 * passes it to the injected logic's asyncUploadData with the code 6, returning that call's
 * LiveData for the caller to observe.
 */
package com.lanvinor.tihochat.ui.model.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.AlarmEntity;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class EditAlarmViewModel extends ViewModel {
    public EditAlarmViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }
    @Inject IFPDataLogic logic;


    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> editAlarm(AlarmEntity entity){
        return logic.asyncUploadData(6, MethodConvert.editAlarm(entity));
    }
}
