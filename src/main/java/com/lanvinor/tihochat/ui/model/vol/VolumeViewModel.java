package com.lanvinor.tihochat.ui.model.vol;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.VolEntity;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class VolumeViewModel extends ViewModel {
    public VolumeViewModel(){
        DaggerApplication.getAppComponent().inject(this);
        list = logic.asyncLoadKvDataList(9);
    }
    @Inject IFPDataLogic logic;

    public LiveData<Resource<List<VolEntity>>> list;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> updateVol(VolEntity entity){
        return logic.asyncUploadData(9, MethodConvert.updateVol(entity));
    }
}
