/*
 * Holds the alarm list. The constructor injects dataLogic and then immediately calls
 * asyncLoadAlarm, so list is set once per ViewModel, and the load must come after injection or
 * dataLogic would be null.
 */
package com.lanvinor.tihochat.ui.model.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.AlarmEntity;

import java.util.List;

import javax.inject.Inject;

public class AlarmViewModel extends ViewModel {
    public AlarmViewModel(){
        DaggerApplication.getAppComponent().inject(this);
        list = dataLogic.asyncLoadAlarm();
    }

    @Inject IFPDataLogic dataLogic;

    public LiveData<Resource<List<AlarmEntity>>> list;
}
