/*
 * Reads the phone's own contacts and republishes them as FPContactEntity objects.
 * loadPhoneContactFomLocal asks the injected contactLogic for PhoneContactEntity records, and the
 * callback maps each record's display name and phone into a new list that replaces the value of
 * listData.
 */
package com.lanvinor.tihochat.ui.model.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.callback.CommonLogicCallBack;
import com.lanvinor.tihochat.entity.FPContactEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyContactViewModel extends ViewModel {
    public MyContactViewModel(){
        DaggerApplication.getAppComponent().inject(this);
    }

    @Inject IFPDataLogic contactLogic;

    /**
     * Starts with no value and is filled only by the success callback below.
     */
    public MutableLiveData<List<FPContactEntity>> listData = new MutableLiveData<>();

    public void loadPhoneContactFomLocal(){

        contactLogic.asyncLoadPhoneContact(new CommonLogicCallBack<List<PhoneContactEntity>>() {
            @Override
            public void onSuccess(List<PhoneContactEntity> res) {
                // An empty result still yields an empty list that is published, replacing any
                // earlier value.
                List<FPContactEntity> contactEntities = new ArrayList<>();
                for(PhoneContactEntity entity : res){
                    FPContactEntity entity1 = new FPContactEntity();
                    entity1.setName(entity.getDisplayName());
                    entity1.setPhoneNum(String.valueOf(entity.getPhoneNumber().getPhone()));
                    contactEntities.add(entity1);
                }
                listData.setValue(contactEntities);
            }
        });

    }
}
