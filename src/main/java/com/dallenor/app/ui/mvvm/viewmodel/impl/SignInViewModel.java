/*
 * Runs the sign-in screen. The activity passes in the username, password and terms flag through
 * setters, and signIn checks them before building a username or phone login entity for the
 * injected account logic. Results come back through two lifecycle-bound callbacks created in
 * onAttach, which must therefore run before signIn or getCountryCode. The sign-in callback clears
 * the progress flag, then opens the next screen or shows an error toast. The view watches that
 * flag through addProgressDialogStatusChangedCallback, and the remaining methods launch other
 * screens or post a country code on the event bus.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.CompleteRegisterActivity;
import com.dallenor.app.ui.activity.ForgotPasswordActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SignUpActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISignInViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.CountryEntity;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.login.BaseLoginEntity;
import com.dallenor.core.entity.login.PhonePasswordLoginEntity;
import com.dallenor.core.entity.login.UsernamePasswordLoginEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.NetworkUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.ui.activity.RegionActivity;
import mobi.obreto.gsp.ui.activity.UserDirectionsActivity;

public class SignInViewModel extends ViewModel<SignInActivity> implements ISignInViewModel {
    @Inject
    IAccountLogic mAccountLogic;
    /**
     * Same object as the activity passed to super, kept with its concrete type for starting
     * activities, finishing and the network check.
     */
    private final BaseAppCompatActivity mAppCompatActivity;
    private SignInCallBack mSignInCallBack;
    private CountryCodeCallBack mCountryCodeCallBack;
    private String mUserName;
    private String mPassWord;
    /**
     * Set only by setIsCheckTerm and false until then; signIn stops with a toast while it is
     * false.
     */
    private boolean istermcheck;
    /**
     * Entity of the latest request sent by signIn, kept so SignInCallBack can read its type on
     * success; null until a request is sent.
     */
    private BaseLoginEntity signInEntity;
    /**
     * Created in onAttach; set true just before each sign-in request and back to false in both
     * callback outcomes.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;
    /**
     * Receives the result of getCountryCode and only logs it; nothing else in this class reads the
     * returned code.
     */
    private class CountryCodeCallBack extends ProxyLogicCallBack<String> {

        public CountryCodeCallBack(TmLifecycleObservable container) {
            super(container);
        }

        @Override
        protected void onProxySuccess(String s) {
            Logger.d("CountryCode:" + s);
        }

        @Override
        protected void onProxyError(Object errCode) {
            Logger.d("CountryCode:Error");
        }
    }

    @Override
    public void setCountryCode(String countryCode) {
        // Subscribers on the key SIGN_UP_COUNTRY_ENTITY receive the code wrapped in a
        // CountryEntity; nothing is stored in this view model.
        RxBus.post(new BusData("SIGN_UP_COUNTRY_ENTITY", new CountryEntity(countryCode)));
    }

    public SignInViewModel(SignInActivity appCompatActivity, ViewLayer container) {
        super(appCompatActivity, container);
        mAppCompatActivity = appCompatActivity;

        // Injection runs in the constructor, so mAccountLogic is already set when onAttach or any
        // call from the view arrives.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttach() {
        // Both callbacks and the progress flag exist only after attach; signIn, getCountryCode or
        // addProgressDialogStatusChangedCallback called earlier would use null fields.
        mSignInCallBack = new SignInCallBack(getContainer().getLifecycleObservable());
        mCountryCodeCallBack = new CountryCodeCallBack(getContainer().getLifecycleObservable());
        mProgressDialogStatus = new AlwaysObservableBoolean();
    }

    @Override
    protected void onDetach() {
        super.onDetach();
    }

    @Override
    public void getCountryCode() {
        mAccountLogic.getCountryCode(mCountryCodeCallBack);
    }

    @Override
    public void setUserName(String userName) {
        // Stored as typed, with all checks left to signIn.
        mUserName = userName;
    }

    @Override
    public void setPassWord(String passWord) {
        mPassWord = passWord;
    }

    @Override
    public void signIn() {

        // Checks run in this order and each stops at the first failure with a toast: empty fields,
        // identifier format, password format, terms, network.
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtils.showShort(R.string.username_empty);
            return;
        }

        if (TextUtils.isEmpty(mPassWord)) {
            ToastUtils.showShort(R.string.password_empty);
            return;
        }
        // An input such as 44-5550123 splits into area 44 and name 5550123, replaces mUserName
        // with the number part and saves the area to preferences; with no dash or more than one,
        // the name stays whole and the area stays 86.
        String area = "86";
        if(mUserName.contains("-")){
            String[] name= mUserName.split("-");
            if (name!=null&&name.length==2){
                mUserName=name[1];
                area = name[0];
                GSPSharedPreferences.getInstance().setArea(area);
            }
        }

        // Passes if either the username or the phone check accepts it, judged after any area
        // prefix was removed.
        if (!(SystemUtils.isUserName(mUserName) || SystemUtils.isPhone(mUserName))) {
            ToastUtils.showShort(R.string.illegal_username);
            return;
        }

        if (!SystemUtils.isPassword(mPassWord)) {
            ToastUtils.showShort(R.string.illegal_password);
            return;
        }

        if(!istermcheck){
            ToastUtils.showShort(getContainer().getString(R.string.term_agree));
            return;
        }


        if (!NetworkUtils.isNetworkAvailable(mAppCompatActivity)) {
            ToastUtils.showShort(R.string.network_error);
            return;
        }

        // The username check runs first, so an identifier that matches both formats is sent as a
        // username login and carries no area.
        if (SystemUtils.isUserName(mUserName)) {
            mProgressDialogStatus.set(true);
            signInEntity = new UsernamePasswordLoginEntity();
            ((UsernamePasswordLoginEntity) signInEntity).setUserName(mUserName);
            ((UsernamePasswordLoginEntity) signInEntity).setPassword(mPassWord);
            mAccountLogic.signIn(signInEntity, mSignInCallBack);
        } else if (SystemUtils.isPhone(mUserName)) {
            mProgressDialogStatus.set(true);
            signInEntity = new PhonePasswordLoginEntity();
            ((PhonePasswordLoginEntity) signInEntity).setArea(area);
            ((PhonePasswordLoginEntity) signInEntity).setPhone(mUserName);
            ((PhonePasswordLoginEntity) signInEntity).setPassword(mPassWord);
            mAccountLogic.signIn(signInEntity, mSignInCallBack);
        } else {
            ToastUtils.showShort(R.string.illegal_username);
        }
    }
    @Override
    public void signUp() {
        // Sign-up replaces this screen, because the sign-in activity is finished right after the
        // new one starts.
        Intent intent = new Intent(getContainer(), SignUpActivity.class);
        getContainer().startActivity(intent);
        getContainer().finish();
    }

    @Override
    public void startFaceBookAuth() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void initFaceBookAuthSDK() {
    }

    @Override
    public void startForgotPasswordActivity() {
        // Unlike signUp, this keeps the sign-in screen on the back stack.
        Intent intent = new Intent(getContainer(), ForgotPasswordActivity.class);
        mAppCompatActivity.startActivity(intent);
    }

    @Override
    public void selectCountry() {
        Intent intent = new Intent(getContainer(), RegionActivity.class);
        // The picked region returns to the container activity's onActivityResult under request
        // code 71.
        getContainer().startActivityForResult(intent, 71);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(
            Observable.OnPropertyChangedCallback callback) {
        // Registered through the base ViewModel's binding helper, so the view is notified when the
        // progress flag changes.
        addObservableBinding(mProgressDialogStatus, callback);
    }

    @Override
    public void setIsCheckTerm(boolean isCheck) {
        this.istermcheck=isCheck;
    }

    @Override
    public void ShowUserTerms(int type) {
        Intent intent = new Intent(mAppCompatActivity, UserDirectionsActivity.class);
        // The type value is passed through unchanged under the extra key type.
        intent.putExtra("type", type);
        mAppCompatActivity.startActivity(intent);
    }

    private class SignInCallBack extends ProxyLogicCallBack<Void> {

        public SignInCallBack(TmLifecycleObservable container) {
            super(container);
        }

        @Override
        protected void onProxySuccess(Void aVoid) {
            mProgressDialogStatus.set(false);
            Intent intent=new Intent();
            // The route depends on the type of the entity just sent: 6 or 7 opens
            // CompleteRegisterActivity and any other type opens TihoChatMainActivity; in both
            // cases the sign-in activity then finishes.
            if(6 == signInEntity.getType() || 7 == signInEntity.getType()) {
                intent.setClass(getContainer(),CompleteRegisterActivity.class);
            }else{
                intent.setClass(getContainer(), TihoChatMainActivity.class);
            }
            mAppCompatActivity.startActivity(intent);
            mAppCompatActivity.finish();
        }

        @Override
        protected void onProxyError(Object errCode) {
            mProgressDialogStatus.set(false);
            // errCode must be an Integer or this cast throws; 10006 and 10007 get their own
            // messages and every other code shows the username/password error.
            int errorCode = (int) errCode;
            if (errorCode == 10006) {
                ToastUtils.showShort(R.string.sign_in_complaint);
            } else if (errorCode == 10007) {
                ToastUtils.showShort(R.string.account_error);
            } else {
                ToastUtils.showShort(R.string.uname_pwd_error);
            }
        }
    }
}
