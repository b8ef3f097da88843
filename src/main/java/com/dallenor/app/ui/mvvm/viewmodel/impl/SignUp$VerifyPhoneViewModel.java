/*
 * Drives the phone-verification step of sign-up: it validates the phone, checks whether it is
 * registered, requests an SMS code with a 60-second countdown, and then either verifies the code
 * or signs up and signs in with it. Results reach the fragment through three PublishSubjects
 * delivered on the main thread, and through a progress flag exposed by
 * addProgressDialogStatusChangedCallback. On success it posts a "PAGE" event with 1 and a
 * "SIGN_UP_ENTITY" event on RxBus, and SignUpViewModel reads the "PAGE" event to switch its
 * current page. Permission results are forwarded to EasyPermissions, which calls back into
 * onPermissionsGranted or onPermissionsDenied.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SupportActivity;
import com.dallenor.app.ui.fragment.SignUp$VerifyPhoneFragment;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$VerifyPhoneViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.SignUpEntity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.login.PhoneVerifyCodeLoginEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.ui.activity.RegionActivity;
import mobi.obreto.gsp.ui.activity.UserDirectionsActivity;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SignUp$VerifyPhoneViewModel extends ViewModel<SignUp$VerifyPhoneFragment> implements ISignUp$VerifyPhoneViewModel, EasyPermissions.PermissionCallbacks {

    /**
     * This starts false and is set only by setIsCheckTerm, and getVerifyCode refuses to go on
     * while it is false.
     */
    private boolean istermcheck;

    public SignUp$VerifyPhoneViewModel(SignUp$VerifyPhoneFragment container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    private final IAccountLogic mAccountLogic;


    /**
     * Emits true or false each time code verification ends, and each time the sign-up and sign-in
     * chain ends.
     */
    private PublishSubject<Boolean> mCheckVerifyCodeResult;
    private PublishSubject<Boolean> mVerifyCodePanel;
    /**
     * Emits the remaining seconds once per tick of codeCountdown, then -1 when the countdown ends.
     */
    private PublishSubject<Integer> mRequestVerifyCodeCountdown;

    private ObservableField<String> mCountryCode;
    private String mPhone;


    private AlwaysObservableBoolean mProgressDialogStatus;

    {

        // The field is assigned in an instance initializer, which Java runs right after super(...)
        // in the constructor, so the final field is set before any method can use it.
        mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();
    }


    @Override
    protected void onAttach() {
        // The subjects and fields are created on attach, so calling any other method before
        // onAttach finds them null.
        mCheckVerifyCodeResult = PublishSubject.create();
        mVerifyCodePanel = PublishSubject.create();
        mRequestVerifyCodeCountdown = PublishSubject.create();
        mCountryCode = new ObservableField<>();
        // The country code starts as "86" and is sent with every account call until the field
        // returned by countryCode() is set to something else.
        mCountryCode.set("86");

        mProgressDialogStatus = new AlwaysObservableBoolean();


    }

    @Override
    protected void onDetach() {

    }

    @Override
    public void getCountryCode() {
    }


    @Override
    public ObservableField<String> countryCode() {


        return mCountryCode;
    }

    @Override
    public Observable<Boolean> checkVerifyCodeResult() {

        // PublishSubject passes on only items emitted after subscription, so the fragment must
        // subscribe before the calls that emit. Both subscribing and delivery are kept on the main
        // thread.
        return mCheckVerifyCodeResult.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> requestVerifyCodeCountdown() {
        return mRequestVerifyCodeCountdown.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> verifyCodePanel() {
        return mVerifyCodePanel.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void setPhone(String phone) {
        this.mPhone = phone;
    }


    @Override
    public void checkVerifyCode(final String code) {

        //第一步：调去验证code 是否是
        mAccountLogic.checkVerificationCodeIsCorrect(mCountryCode.get(), mPhone, code, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                Logger.d("CheckVerifyCode:onProxySuccess");
                mCheckVerifyCodeResult.onNext(true);

                RxBus.post(new BusData("PAGE", 1));
                RxBus.post(new BusData("SIGN_UP_ENTITY", new SignUpEntity(mCountryCode.get(), mPhone, code)));

            }

            @Override
            protected void onProxyError(Object errorResult) {
                Logger.d("CheckVerifyCode:onProxyError");
                mCheckVerifyCodeResult.onNext(false);
                ToastUtils.showShort(R.string.verify_code_failed);

            }
        });


    }

    @Override
    public void getVerifyCode() {

        // The checks run in order: empty phone, then format through SystemUtils.isPhone, then
        // terms agreement. The first failure shows its toast and returns before the progress flag
        // is raised.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort(getContainer().getString(R.string.phone_empty));
            return;
        }

        if (!SystemUtils.isPhone(mPhone)) {
            ToastUtils.showShort(getContainer().getString(R.string.illegal_username));

            return;
        }

        if (!istermcheck) {
            ToastUtils.showShort(getContainer().getString(R.string.term_agree));

            return;
        }

        mProgressDialogStatus.set(true);
        checkPhoneIsRegistered();

    }

    @Override
    public void checkPhoneIsRegistered() {
        // In the registered case and on error, the progress flag is lowered here; in the
        // unregistered case the callbacks of requestVerifyCode lower it instead.
        mAccountLogic.checkPhoneIsRegistered(mCountryCode.get(), mPhone, new ProxyLogicCallBack<Boolean>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Boolean result) {
                if (true == result) {
                    ToastUtils.showShort(R.string.phone_registered);
                    mProgressDialogStatus.set(false);

                } else {
                    requestVerifyCode();
                    // The countdown starts at once, without waiting for the code request to
                    // succeed, so it runs even if that request fails.
                    codeCountdown();

                }
            }

            @Override
            protected void onProxyError(Object errorResult) {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    private void requestVerifyCode() {
        // The panel is shown before the request is sent, so it appears even when the request then
        // fails.
        mVerifyCodePanel.onNext(true);
        mAccountLogic.getVerificationCode(mCountryCode.get(), mPhone, new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(String result) {
                mProgressDialogStatus.set(false);
            }

            @Override
            protected void onProxyError(Object errorResult) {
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    private void codeCountdown() {
        // Ticks every 1000 ms over 60000 ms, and each tick emits the whole seconds left by integer
        // division, e.g. 45300 ms gives 45. Every tick value is zero or more, so the -1 emitted on
        // finish marks the end.
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                mRequestVerifyCodeCountdown.onNext((int) (millisUntilFinished / 1000));
            }

            public void onFinish() {
                mRequestVerifyCodeCountdown.onNext(-1);
            }
        }.start();
    }

    @Override
    public void selectCountry() {
        Intent intent = new Intent(getContainer().getContext(), RegionActivity.class);
        // The chosen region comes back to the hosting activity's onActivityResult under request
        // code 71.
        getContainer().getActivity().startActivityForResult(intent, 71);
    }

    @Override
    public void startSupportEmail() {

        Intent intent = new Intent(getContainer().getContext(), SupportActivity.class);
        getContainer().getActivity().startActivity(intent);


    }

    @Override
    public void signUp(final String code) {

        mProgressDialogStatus.set(true);

        // On success the progress flag stays raised, and signIn lowers it in either outcome. On
        // error no toast is shown; only false is emitted on the result subject.
        mAccountLogic.signUp(mCountryCode.get(), mPhone, code, new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(String result) {
                signIn(code);
            }

            @Override
            protected void onProxyError(Object errorResult) {
                mCheckVerifyCodeResult.onNext(false);
                mProgressDialogStatus.set(false);
            }
        });

    }

    @Override
    public void ShowUserTerms(int type) {

        Intent intent = new Intent(getContainer().getContext(), UserDirectionsActivity.class);
        // The caller's type is passed unchanged as the "type" extra.
        intent.putExtra("type",type);

        getContainer().getActivity().startActivity(intent);

    }

    /**
     * Signs in with the same area, phone and code used for sign-up, then posts the same two bus
     * events that checkVerifyCode posts on success.
     */
    public void signIn(final String code) {
        PhoneVerifyCodeLoginEntity entity = new PhoneVerifyCodeLoginEntity();
        entity.setArea(mCountryCode.get());
        entity.setPhone(mPhone);
        entity.setVerifyCode(code);

        mAccountLogic.signIn(entity, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void result) {
                Logger.d("signIn:onProxySuccess");
                mCheckVerifyCodeResult.onNext(true);
                mProgressDialogStatus.set(false);
                // SignUpViewModel reads the data 1 as an Integer and sets its current page to it.
                RxBus.post(new BusData("PAGE", 1));

                RxBus.post(new BusData("SIGN_UP_ENTITY", new SignUpEntity(mCountryCode.get(), mPhone, code)));

            }

            @Override
            protected void onProxyError(Object errorResult) {
                Logger.d("signIn:onProxyError");
                mCheckVerifyCodeResult.onNext(false);
                mProgressDialogStatus.set(false);
                ToastUtils.showShort(R.string.try_again);

            }
        });


    }


    @Override
    public void addProgressDialogStatusChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }


    @Override
    public void onModelRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this object; onRequestPermissionsResult below does the same.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void signin() {

        Intent intent = new Intent(getContainer().getContext(), SignInActivity.class);
        // Starts sign-in and then finishes the hosting activity, so pressing back does not return
        // to this screen.
        getContainer().startActivity(intent);
        getContainer().getActivity().finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 1000 runs the same code request and countdown as an unregistered phone does
        // in checkPhoneIsRegistered, and other request codes are ignored.
        if (requestCode == 1000) {
            requestVerifyCode();
            codeCountdown();
        }

    }

    public void showAlwayDeniedDialog(String permissionTitle) {
        AlertDialogUtils.showNormalAlert(getContainer().getActivity(), getContainer().getString(R.string.permission_tip), permissionTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only a positive-button listener is given; it opens the intent from
                // StartActivityUtil.getAppDetailSettingIntent, built with the application context.
                getContainer().startActivity(StartActivityUtil.getAppDetailSettingIntent(getContainer().getActivity().getApplicationContext()));
            }
        }, null, false);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            // A dialog is shown for each denied entry equal to SEND_SMS, and other permissions are
            // ignored.
            for (String perm : perms) {
                if (perm.equals("android.permission.SEND_SMS")) {
                    showAlwayDeniedDialog(getContainer().getString(R.string.app_Sms_Permission));

                }
            }
        }
    }


    @Override
    public void setIsCheckTerm(boolean istermcheck) {
            this.istermcheck=istermcheck;

    }
}
