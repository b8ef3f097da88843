package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SignUpActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IWelcomeViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.mvvm.ViewModel;

public class WelcomeViewModel extends ViewModel<BaseAppCompatActivity> implements IWelcomeViewModel {

    public WelcomeViewModel(BaseAppCompatActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected void onAttach() {
    }

    @Override
    public void startSignInActivity() {
        final Intent intent = new Intent(getContainer(), SignInActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void startSignUpActivity() {
        final Intent intent = new Intent(getContainer(), SignUpActivity.class);
        getContainer().startActivity(intent);
    }
}
