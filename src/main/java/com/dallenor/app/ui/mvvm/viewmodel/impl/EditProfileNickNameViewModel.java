/*
 * Holds a nickname while it is being edited. setNickName stores each new text and recomputes a
 * flag that is true only for non-empty input; the view observes that flag through
 * addNickNameStatusCallback. updateNickName returns the stored text to the calling screen as a
 * RESULT_OK result under the "nickname" extra and then closes the screen. No request is sent from
 * here; only the caller receives the value.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.EditProfileNickNameActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IEditProfileNickNameViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import javax.inject.Inject;

public class EditProfileNickNameViewModel extends ViewModel<EditProfileNickNameActivity> implements
        IEditProfileNickNameViewModel {
    private String mNickName;
    private ObservableBoolean mProgressDialogStatus;
    private ObservableBoolean mNickNameStatus;
    @Inject
    IAccountLogic mIAccountLogic;

    public EditProfileNickNameViewModel(EditProfileNickNameActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        initLogic();
        initData();
    }

    private void initLogic() {
        // Assigned directly from the app component's getAccountLogic accessor rather than by
        // inject(this).
        mIAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();
    }

    private void initData() {
        mProgressDialogStatus = new ObservableBoolean();
        mNickNameStatus = new ObservableBoolean();
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void addNickNameStatusCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mNickNameStatus, callback);
    }

    @Override
    public void setNickName(String userNick) {
        mNickName = userNick;
        checkNickNameStatus();
    }

    private void checkNickNameStatus() {
        String nickName = mNickName;
        // TextUtils.isEmpty treats null and "" alike, so both give false. "abc" gives true, and
        // whitespace-only " " also counts as non-empty.
        boolean nickNameStatus = TextUtils.isEmpty(nickName) ? false : true;
        mNickNameStatus.set(nickNameStatus);
    }

    @Override
    public void updateNickName() {
        Intent intent = new Intent();
        // mNickName is null if setNickName never ran, and it is passed on unchanged.
        intent.putExtra("nickname", mNickName);
        getContainer().setResult(Activity.RESULT_OK, intent);
        getContainer().finish();
    }
}
