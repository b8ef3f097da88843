package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.MultiDiscussionGroupSettingActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISetDiscussionGroupNameViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class SetDiscussionGroupNameViewModel extends ViewModel<MultiDiscussionGroupSettingActivity> implements
        ISetDiscussionGroupNameViewModel {
    private String mDiscussionGroupId;
    private ObservableField<String> mGroupName;
    private ObservableBoolean mProgressDialogStatus;
    @Inject
    IDiscussGroupLogic mDiscussGroupLogic;

    public SetDiscussionGroupNameViewModel(MultiDiscussionGroupSettingActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        initLogic();
        initData();
    }

    private void initLogic() {
        DaggerApplication.getAppComponent().inject(this);
    }

    private void initData() {
        mDiscussionGroupId = getContainer().getIntent().getStringExtra("discussion_group_id");
        mGroupName = new ObservableField<>();
        mProgressDialogStatus = new ObservableBoolean();
    }

    @Override
    public ObservableField<String> groupName() {
        return mGroupName;
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void setDiscussGroupName() {
        String value = mGroupName.get();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mProgressDialogStatus.set(true);
        mDiscussGroupLogic.modifyDiscussName(mDiscussionGroupId, value, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                mProgressDialogStatus.set(false);
                getContainer().setResult(Activity.RESULT_OK);
                getContainer().finish();
            }

            @Override
            protected void onProxyError(Object obj) {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.set_error);
            }
        });
    }
}
