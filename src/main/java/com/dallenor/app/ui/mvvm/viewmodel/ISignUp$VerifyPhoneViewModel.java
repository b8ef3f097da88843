/*
 * Declares the view model for phone verification during sign-up: the view sets the phone, requests
 * a code with getVerifyCode, then checks it with checkVerifyCode. RxJava observables carry the
 * code panel, check result and countdown; a data binding callback carries the progress dialog.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISignUp$VerifyPhoneViewModel extends IBindViewModel {

    ObservableField<String> countryCode();

    void setIsCheckTerm(boolean isCheckTerm);

    void selectCountry();

    void ShowUserTerms(int isService);

    /**
     * 提交获取验证
     */
    void getVerifyCode();

    void getCountryCode();

    void setPhone(String phone);

    /**
     * 验证验证码是否正确
     *
     * @param verifyCode 验证码
     */
    void checkVerifyCode(String verifyCode);

    /**
     * 检测手机号是否已经存在
     */
    void checkPhoneIsRegistered();

    /**
     * This is the RxJava rx.Observable, not the imported data binding Observable, so the name must
     * stay fully qualified.
     */
    rx.Observable<Boolean> verifyCodePanel();

    rx.Observable<Boolean> checkVerifyCodeResult();

    rx.Observable<Integer> requestVerifyCodeCountdown();

    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void signin();

    void startSupportEmail();

    void signUp(String phone);

    void onModelRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
