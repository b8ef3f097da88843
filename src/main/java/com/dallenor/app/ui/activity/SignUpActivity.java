package com.dallenor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallenor.app.ui.mvvm.viewlayer.SignUpViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUpViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUpViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

public class SignUpActivity extends BaseAppCompatActivity {

    private ISignUpViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new SignUpViewModel(this, new SignUpViewLayer());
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
    }
}
