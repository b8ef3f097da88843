package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.SupportActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISupportViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class SupportViewModel extends ViewModel<SupportActivity> implements ISupportViewModel {

    private final SupportActivity mSupportActivity;
    private ObservableBoolean mShowDialog;
    private String mSupportEmail;

    public SupportViewModel(SupportActivity supportActivity, ViewLayer channel) {
        super(supportActivity, channel);

        DaggerApplication.getAppComponent().inject(this);
        this.mSupportActivity = supportActivity;
    }

    @Override
    protected void onAttach() {
        initData();
    }

    private void initData() {
        mShowDialog = new ObservableBoolean(false);
    }

    @Override
    public ObservableBoolean showDialog() {
        return mShowDialog;
    }

    @Override
    public void setSupportEmail(String text) {
        mSupportEmail = text;
    }

    @Override
    public void submitSupportEmail() {
        if (!SystemUtils.isEmail(mSupportEmail)) {
            ToastUtils.showShort(R.string.email_error);
            return;
        }

        showDialog().set(true);
    }

    @Override
    public void finishActivity() {
        mSupportActivity.finish();
    }
}
