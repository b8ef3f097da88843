/*
 * Collects the new password for the reset flow and submits it with the country code, phone and
 * verification code that an earlier step posts on the RxBus. onAttach subscribes to the bus and
 * builds the callback and the progress flag, so it has to run before updatePassWord. onDetach
 * releases the subscription. updatePassWord checks the stored password, raises the progress flag
 * and hands all four values to the account logic. The callback then lowers the flag and either
 * opens sign-in as a fresh task or shows a retry toast.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.fragment.ForgotPassWord$SetPassWordFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPassword$SetPassWordViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.ForgotPassWordEntity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

import rx.Subscription;
import rx.functions.Action1;

public class ForgotPassword$SetPassWordViewModel extends ViewModel<ForgotPassWord$SetPassWordFragment>
        implements IForgotPassword$SetPassWordViewModel {

    /**
     * Kept so onDetach can unsubscribe from the bus.
     */
    private Subscription mForgotPassWordSubscription;
    /**
     * These three are filled only from the bus event and stay null until one arrives;
     * updatePassWord passes them on unchanged.
     */
    private String mCountryCode;
    private String mPhone;
    private String mVerifyCode;
    private String mPassWord;
    private UpdatePassWordCallBack mUpdatePassWordCallBack;
    /**
     * This is the progress flag the view observes through addProgressDialogStatusChangedCallback.
     * It is true while the update request is in flight and false after either result.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;

    public ForgotPassword$SetPassWordViewModel(ForgotPassWord$SetPassWordFragment fragment, ViewLayer viewLayer) {
        super(fragment, viewLayer);
    }

    /**
     * Resolved from the Dagger application component when the instance is created.
     */
    IAccountLogic mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();


    @Override
    protected void onAttach() {
        mForgotPassWordSubscription = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                // Only this event type carries a ForgotPassWordEntity, and the cast below relies
                // on that; other bus traffic is ignored.
                if ("FORGOT_PASS_WORD_ENTITY" == busData.getType()) {
                    ForgotPassWordEntity forgotPassWordEntity = (ForgotPassWordEntity) busData.getData();
                    mCountryCode = forgotPassWordEntity.getCountryCode();
                    mPhone = forgotPassWordEntity.getPhone();
                    mVerifyCode = forgotPassWordEntity.getVerifyCode();
                }
            }
        });
        // A single callback bound to the container's lifecycle observable is created here and
        // reused by every updatePassWord call.
        mUpdatePassWordCallBack = new UpdatePassWordCallBack(getContainer().getLifecycleObservable());
        mProgressDialogStatus = new AlwaysObservableBoolean();
    }

    @Override
    protected void onDetach() {
        mForgotPassWordSubscription.unsubscribe();
    }

    @Override
    public void setPassWord(String passWord) {
        mPassWord = passWord;
    }

    @Override
    public void updatePassWord() {
        // A rejected password only shows a toast. No request is sent and the progress flag is left
        // unchanged.
        if (!SystemUtils.isPassword(mPassWord)) {
            ToastUtils.showShort(R.string.illegal_password);
        } else {
            mProgressDialogStatus.set(true);
            mAccountLogic.updatePassword(mCountryCode, mPhone, mVerifyCode, mPassWord, mUpdatePassWordCallBack);
        }
    }

    private class UpdatePassWordCallBack extends ProxyLogicCallBack<Void> {

        public UpdatePassWordCallBack(TmLifecycleObservable lifecycleObservable) {
            super(lifecycleObservable);
        }

        @Override
        protected void onProxySuccess(Void aVoid) {
            // The flag is lowered before navigating so the view can dismiss its dialog.
            mProgressDialogStatus.set(false);
            Logger.d("VerifyCode:Success");
            startLogin();
        }

        @Override
        protected void onProxyError(Object exception) {
            mProgressDialogStatus.set(false);
            Logger.d("VerifyCode:Error");
            ToastUtils.showShort(R.string.try_again);
        }
    }

    private void startLogin() {
        Intent intent = new Intent(getContainer().getContext(), SignInActivity.class);
        // CLEAR_TASK with NEW_TASK removes the current task's activities, so Back from sign-in
        // does not return to the reset screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContainer().getActivity().startActivity(intent);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Registers the view's callback on the progress flag through the base class binding
        // helper.
        addObservableBinding(mProgressDialogStatus, callback);
    }
}
