package com.dallenor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallenor.app.ui.mvvm.viewlayer.SignInViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISignInViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignInViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

public class SignInActivity extends BaseAppCompatActivity {

    private ISignInViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new SignInViewModel(this, new SignInViewLayer());
        mViewModel.bind();
    }

    @Override
    protected void onDestroy() {
        mViewModel.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 71 && resultCode == Activity.RESULT_OK && data != null) {
            mViewModel.setCountryCode(data.getStringExtra("area"));
        }
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }
}
