package com.lanvinor.tihochat.ui.model.remind;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.RemindEntity;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class EditRemindViewModel extends ViewModel {
    public EditRemindViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }
    @Inject IFPDataLogic logic;


    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> editRemind(RemindEntity entity){
        return logic.asyncUploadData(10, MethodConvert.updateRemind(entity));
    }
}
