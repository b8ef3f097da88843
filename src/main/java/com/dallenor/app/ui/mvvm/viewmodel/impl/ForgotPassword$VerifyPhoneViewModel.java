/*
 * Drives a forgot-password screen that checks a phone number, requests a verification code and
 * then sets a new password. The fragment pushes the phone, code and password in through setters.
 * getVerifyCode validates the phone, asks the account logic whether it is registered, then
 * requests a code and starts a 60-second countdown that is streamed to the view. updatePassWord
 * sends the country code, phone, code and password; on success it signs out and restarts at the
 * sign-in screen. onAttach must run before any other method, since it creates the subjects, fields
 * and callback they use.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SupportActivity;
import com.dallenor.app.ui.fragment.ForgotPassWord$VerifyPhoneFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPassword$VerifyPhoneViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.CountryEntity;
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
import mobi.obreto.gsp.ui.activity.RegionActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ForgotPassword$VerifyPhoneViewModel extends ViewModel<ForgotPassWord$VerifyPhoneFragment>
        implements IForgotPassword$VerifyPhoneViewModel {

    /**
     * Country code passed to every account logic call; the view binds to it, and the bus handler
     * and getCountryCode can overwrite it.
     */
    private ObservableField<String> mCountryCode;
    private PublishSubject<Boolean> mCheckVerifyCodeResult;
    /**
     * Emits true when a code request starts, so the view can react as soon as the request is sent.
     */
    private PublishSubject<Boolean> mVerifyCodePanel;
    /**
     * Emits the remaining whole seconds while the countdown runs, then -1 when it ends.
     */
    private PublishSubject<Integer> mRequestVerifyCodeCountdown;
    /**
     * Kept so onDetach can release the bus subscription.
     */
    private Subscription mCountrySub;
    /**
     * Phone, code and password are only stored by the setters and read when a call is made, so the
     * last value set wins.
     */
    private String mPhone;
    private String mVerifyCode;
    private String mPassWord;
    /**
     * Built once in onAttach and reused for every updatePassWord call.
     */
    private UpdatePassWordCallBack mUpdatePassWordCallBack;
    /**
     * Raised before each remote call and lowered in its callbacks; the view observes it through
     * addProgressDialogStatusChangedCallback.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;


    public ForgotPassword$VerifyPhoneViewModel(ForgotPassWord$VerifyPhoneFragment fragment, ViewLayer viewLayer) {
        super(fragment, viewLayer);
    }

    /**
     * Field initializers run after the super constructor returns, so the account logic is not
     * available inside it.
     */
    private final IAccountLogic mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();


    @Override
    protected void onAttach() {
        // Subjects are recreated on each attach; a PublishSubject only delivers items emitted
        // after subscription, so the view must subscribe before the first code request or it
        // misses the panel event and ticks.
        mCheckVerifyCodeResult = PublishSubject.create();
        mVerifyCodePanel = PublishSubject.create();
        mRequestVerifyCodeCountdown = PublishSubject.create();

        mCountryCode = new ObservableField<>();


        mCountryCode.set("86");
        // the country picked on the region screen replaces the default
        mCountrySub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                // Other bus traffic is ignored; for this type the data is cast to CountryEntity.
                if ("FORGOT_PASS_WORD_COUNTRY_ENTITY".equals(busData.getType())) {
                    CountryEntity country = (CountryEntity) busData.getData();
                    mCountryCode.set(country.getCountry());
                }
            }
        });

        mProgressDialogStatus = new AlwaysObservableBoolean();
        // Needs the container's lifecycle, so it cannot be built in a field initializer.
        mUpdatePassWordCallBack = new UpdatePassWordCallBack(getContainer().getLifecycleObservable());

    }

    @Override
    protected void onDetach() {
        // Without this, bus events would keep writing mCountryCode after the screen is gone.
        mCountrySub.unsubscribe();
    }

    @Override
    public ObservableField<String> countryCode() {
        return mCountryCode;
    }

    @Override
    public Observable<Boolean> checkVerifyCodeResult() {
        // Observing on the main thread lets subscribers update views however the subject is fed.
        return mCheckVerifyCodeResult.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> verifyCodePanel() {
        return mVerifyCodePanel.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> requestVerifyCodeCountdown() {
        return mRequestVerifyCodeCountdown.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    @Override
    public void checkVerifyCode(String verifyCode) {
        // Only stores the code; it is not checked here, only sent later by updatePassWord.
        this.mVerifyCode = verifyCode;
    }

    @Override
    public void setPassWord(String passWord) {
        this.mPassWord = passWord;
    }

    @Override
    public void updatePassWord() {
        mProgressDialogStatus.set(true);
        // Reads the fields at call time, so the setters must run first; whatever they hold, null
        // included, is passed on.
        mAccountLogic.updatePassword(mCountryCode.get(), mPhone, mVerifyCode, mPassWord, mUpdatePassWordCallBack);
    }

    /**
     * Tied to the container lifecycle; success chains a sign-out, failure leaves the user on this
     * screen.
     */
    private class UpdatePassWordCallBack extends ProxyLogicCallBack<Void> {

        public UpdatePassWordCallBack(TmLifecycleObservable lifecycleObservable) {
            super(lifecycleObservable);
        }

        @Override
        protected void onProxySuccess(Void aVoid) {
            // sign out, then go to the login screen
            mAccountLogic.signOut(new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
                @Override
                protected void onProxySuccess(Void aLong) {
                    mProgressDialogStatus.set(false);
                    Logger.d("VerifyCode:Success");
                    startLogin();
                }

                @Override
                protected void onProxyError(Object exception) {
                    // A failed sign-out still leads to the sign-in screen; the base handler then
                    // runs as well.
                    mProgressDialogStatus.set(false);
                    startLogin();
                    super.onProxyError(exception);
                }
            });

        }

        @Override
        protected void onProxyError(Object exception) {
            // The flag is lowered and a toast asks the user to retry; no navigation happens.
            mProgressDialogStatus.set(false);
            Logger.d("VerifyCode:Error");
            ToastUtils.showShort(R.string.try_again);
        }
    }

    @Override
    public void getVerifyCode() {
        // An empty phone is reported before the format check; either failure shows a toast and
        // returns without touching the flag or the network.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort(getContainer().getString(R.string.phone_empty));
            return;
        }
        if (!SystemUtils.isPhone(mPhone)) {
            ToastUtils.showShort(getContainer().getString(R.string.illegal_username));
            return;
        }
        // The flag stays raised through the registration check and is lowered by whichever later
        // callback ends the flow.
        mProgressDialogStatus.set(true);
        checkPhoneIsRegistered();
    }

    @Override
    public void checkPhoneIsRegistered() {
        mAccountLogic.checkPhoneIsRegistered(mCountryCode.get(), mPhone, new ProxyLogicCallBack<Boolean>(getContainer().getLifecycleObservable()) {

            @Override
            protected void onProxySuccess(Boolean isRegister) {
                Logger.d("CheckPhoneIsRegistered:onProxySuccess");
                // A registered phone gets a code request and the countdown at once, without
                // waiting for the request result; an unregistered one gets a toast and the flag is
                // lowered.
                if (true == isRegister) {
                    requestVerifyCode();
                    codeCountdown();
                } else {
                    ToastUtils.showShort(R.string.not_registered_user);
                    mProgressDialogStatus.set(false);
                }
            }

            @Override
            protected void onProxyError(Object exception) {
                mProgressDialogStatus.set(false);
                Logger.d("CheckPhoneIsRegistered:onProxyError");
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    private void requestVerifyCode() {

        // 发送验证码
        mVerifyCodePanel.onNext(true);
        // The panel event has already fired, whatever this request returns; both callbacks lower
        // the flag.
        mAccountLogic.getVerificationCode(mCountryCode.get(), mPhone, new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {

            @Override
            protected void onProxySuccess(String aLong) {
                mProgressDialogStatus.set(false);
                Logger.d("VerifyCode:onProxySuccess");
            }

            @Override
            protected void onProxyError(Object exception) {
                mProgressDialogStatus.set(false);
                Logger.d("VerifyCode:onProxyError");
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    private void codeCountdown() {
        // Runs for 60000 ms with a 1000 ms interval; for example, a tick at 59980 ms left emits
        // 59, because integer division truncates.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mRequestVerifyCodeCountdown.onNext((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Tick values are never negative, so -1 cannot be confused with a
                // remaining-seconds count.
                mRequestVerifyCodeCountdown.onNext(-1);
            }
        };
        timer.start();
    }

    @Override
    public void getCountryCode() {
        // Overwrites the default or any region picked on the bus, whichever came last.
        mAccountLogic.getCountryCode(new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(String s) {
                Logger.d("CountryCode:" + s);
                mCountryCode.set(s);
            }

            @Override
            protected void onProxyError(Object exception) {
                Logger.d("CountryCode:onProxyError");
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void selectCountry() {
        Intent intent = new Intent(getContainer().getContext(), RegionActivity.class);
        // Started for a result with request code 61, which the code handling the activity result
        // has to match.
        getContainer().getActivity().startActivityForResult(intent, 61);
    }

    @Override
    public void startSupportEmail() {
        Intent intent = new Intent(getContainer().getContext(), SupportActivity.class);
        getContainer().getActivity().startActivity(intent);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        // Uses the base class binding helper, so the callback fires each time the progress flag
        // changes.
        addObservableBinding(mProgressDialogStatus, callback);
    }


    private void startLogin() {
        Intent intent = new Intent(getContainer().getContext(), SignInActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to this flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContainer().getActivity().startActivity(intent);
    }
}
