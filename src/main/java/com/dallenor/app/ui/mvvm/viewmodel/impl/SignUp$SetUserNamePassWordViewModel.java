/*
 * Collects a nickname and password from the sign-up fragment, sends them with the stored user id
 * to the account logic, and opens the complete-register screen on success. The setters only store
 * values, and setUserNamePassWord reads whatever they last held, so they must be called first. A
 * progress flag is raised before the request and lowered in both callbacks. The fragment listens
 * to that flag through addProgressDialogStatusChangedCallback.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.CompleteRegisterActivity;
import com.dallenor.app.ui.fragment.SignUp$SetUserNamePassWordFragment;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$SetUserNamePassWordViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class SignUp$SetUserNamePassWordViewModel extends ViewModel<SignUp$SetUserNamePassWordFragment>
        implements ISignUp$SetUserNamePassWordViewModel {
    IAccountLogic mAccountLogic;
    private String mPassWord;
    private String mNickName;

    private AlwaysObservableBoolean mProgressDialogStatus;

    public SignUp$SetUserNamePassWordViewModel(SignUp$SetUserNamePassWordFragment container, ViewLayer viewLayer) {
        super(container, viewLayer);
        // The account logic comes from the application's Dagger component, so it is set at
        // construction, before onAttach.
        mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();
    }

    @Override
    protected void onAttach() {
        // The flag is created here, not in the constructor, so setUserNamePassWord and
        // addProgressDialogStatusChangedCallback need onAttach to have run first.
        mProgressDialogStatus = new AlwaysObservableBoolean();

    }

    @Override
    protected void onDetach() {

    }

    @Override
    public void setPassWord(String pwd) {
        mPassWord = pwd;
    }

    @Override
    public void setNickName(String nick) {
        mNickName = nick;

    }

    @Override
    public void setUserNamePassWord() {
        // The user id is read from shared preferences rather than held by this class, and it is
        // sent as given.
        String id = GSPSharedPreferences.getInstance().getUid();
        mProgressDialogStatus.set(true);
        mAccountLogic.setNickNameAndPassword(id, mNickName, mPassWord, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                mProgressDialogStatus.set(false);
                startCompleteRegister();
            }

            @Override
            protected void onProxyError(Object errorResult) {
                mProgressDialogStatus.set(false);
                // On failure only the toast is shown and the entered values are kept, so a retry
                // resends the same nickname and password.
                ToastUtils.showShort(R.string.set_error);
            }
        });

    }

    private void startCompleteRegister() {
        Intent intent=new Intent(getContainer().getContext(), CompleteRegisterActivity.class);
        getContainer().getActivity().startActivity(intent);

    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);

    }
}
