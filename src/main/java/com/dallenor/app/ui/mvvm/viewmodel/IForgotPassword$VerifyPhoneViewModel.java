package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Phone verification step of the password reset. Results come back as RxJava observables: the code
 * check result, the Integer countdown values and the code panel switch. getCountryCode returns
 * void, so the value is read from countryCode().
 */
public interface IForgotPassword$VerifyPhoneViewModel extends IBindViewModel {
    /**
     * get country code
     */
    void getCountryCode();

    /**
     * select country
     */
    void selectCountry();

    /**
     * start support email
     */
    void startSupportEmail();

    /**
     * set phone
     */
    void setPhone(String phone);

    /**
     * set password
     */
    void setPassWord(String passWord);

    /**
     * update password
     */
    void updatePassWord();


    /**
     * check phone number if registered
     */
    void checkPhoneIsRegistered();

    /**
     * checkVerifyCode
     */
    void checkVerifyCode(String code);

    /**
     * checkVerifyCode result
     */
    rx.Observable<Boolean> checkVerifyCodeResult();

    /**
     * get verify code
     */
    void getVerifyCode();

    /**
     * return observable time
     */
    rx.Observable<Integer> requestVerifyCodeCountdown();

    /**
     * get panel switch
     */
    rx.Observable<Boolean> verifyCodePanel();

    /**
     * add progress dialog callback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * country code
     */
    ObservableField<String> countryCode();
}
