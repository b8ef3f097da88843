package com.dallenor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.ForgotPassWordViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPasswordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPasswordViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

public class ForgotPasswordActivity extends BaseAppCompatActivity {

    private IForgotPasswordViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ForgotPasswordViewModel(this, new ForgotPassWordViewLayer());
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
        if (requestCode == 61 && resultCode == Activity.RESULT_OK && data != null) {
            mViewModel.setCountryCode(data.getStringExtra("area"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
