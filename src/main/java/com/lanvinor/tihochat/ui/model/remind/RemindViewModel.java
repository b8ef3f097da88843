package com.lanvinor.tihochat.ui.model.remind;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.RemindEntity;

import java.util.List;

import javax.inject.Inject;

public class RemindViewModel extends ViewModel {
    public RemindViewModel(){
        DaggerApplication.getAppComponent().inject(this);
        list = dataLogic.asyncLoadRemind();
    }

    @Inject IFPDataLogic dataLogic;

    public LiveData<Resource<List<RemindEntity>>> list;
}
