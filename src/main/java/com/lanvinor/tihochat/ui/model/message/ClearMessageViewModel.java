package com.lanvinor.tihochat.ui.model.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.FPMessageEntity;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class ClearMessageViewModel extends ViewModel {
    public ClearMessageViewModel(){
        DaggerApplication.getAppComponent().inject(this);
        list = logic.asyncLoadKvDataList(3);
    }
    @Inject IFPDataLogic logic;

    public LiveData<Resource<List<FPMessageEntity>>> list;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> deleteMessage(List<FPMessageEntity> messages){
        return logic.asyncUploadData(3, MethodConvert.delMessage(messages));
    }

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> clearCallRecords(){
        return logic.asyncClearCallRecords();
    }
}
