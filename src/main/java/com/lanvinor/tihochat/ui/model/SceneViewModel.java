/*
 * Loads the profile list once and uploads a chosen scene mode. The constructor injects dataLogic
 * and then starts asyncLoadProfile, storing its LiveData in profileData. updateSceneMode converts
 * a ProfileEntity with MethodConvert and uploads it with the code 7.
 */
package com.lanvinor.tihochat.ui.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.Resource;
import com.lanvinor.tihochat.entity.ProfileEntity;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

public class SceneViewModel extends ViewModel {
    public SceneViewModel(){
        DaggerApplication.getAppComponent().inject(this);
        // Needs the inject call above to run first; swapping the two lines would dereference a
        // null dataLogic.
        profileData = dataLogic.asyncLoadProfile();
    }

    @Inject
    IFPDataLogic dataLogic;

    public LiveData<Resource<List<ProfileEntity>>> profileData;

    public LiveData<Resource<CommonDataProtos.CommonDataResultProto>> updateSceneMode(ProfileEntity entity){
        return dataLogic.asyncUploadData(7, MethodConvert.updateSceneMode(entity));
    }
}
