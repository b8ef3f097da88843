package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.MultiDiscussionGroupSettingActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISetDiscussionGroupNickNameViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class SetDiscussionGroupNickNameViewModel extends ViewModel<MultiDiscussionGroupSettingActivity> implements
        ISetDiscussionGroupNickNameViewModel {
    private String mDiscussionGroupId;
    private ObservableField<String> mNickName;
    private ObservableBoolean mProgressDialogStatus;
    @Inject
    IDiscussGroupLogic mDiscussGroupLogic;

    public SetDiscussionGroupNickNameViewModel(MultiDiscussionGroupSettingActivity container, ViewLayer viewLayer) {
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
        mNickName = new ObservableField<>();
        mProgressDialogStatus = new ObservableBoolean();
    }

    @Override
    public ObservableField<String> nickName() {
        return mNickName;
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void setDiscussionGroupNickName() {
        String value = mNickName.get();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mProgressDialogStatus.set(true);
        mDiscussGroupLogic.modifyUserNick(mDiscussionGroupId, value, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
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
