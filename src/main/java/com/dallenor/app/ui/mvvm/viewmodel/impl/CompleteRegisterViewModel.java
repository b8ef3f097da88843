/*
 * Offers the two exits after registration: opening the profile setup screen on top of the current
 * one, or starting the main screen in a fresh task. The host activity serves both as the Intent
 * context and as the launcher, and attach and detach hold no state.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import com.dallenor.app.ui.activity.CompleteRegisterActivity;
import com.dallenor.app.ui.activity.SetProfileActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ICompleteRegisterViewModel;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

public class CompleteRegisterViewModel extends ViewModel<CompleteRegisterActivity> implements ICompleteRegisterViewModel {

    public CompleteRegisterViewModel(CompleteRegisterActivity host, ViewLayer viewLayer) {
        super(host, viewLayer);
    }

    @Override
    protected void onAttach() {

    }

    @Override
    protected void onDetach() {

    }


    @Override
    public void startCompleteYourProfile() {
        Intent intent=new Intent(getContainer(), SetProfileActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void startMain() {
        Intent intent=new Intent(getContainer(), TihoChatMainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from the main screen
        // cannot return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContainer().startActivity(intent);
    }
}
