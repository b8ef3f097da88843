/*
 * Declares the view model behind the sign-in screen: user name, password and country code are
 * pushed in through setters, and signIn or signUp then act on them. Facebook sign-in has its own
 * initialisation call, onActivityResult takes results from the host, and only progress dialog
 * changes are observable.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISignInViewModel extends IBindViewModel {
    void selectCountry();

    void startForgotPasswordActivity();

    void startFaceBookAuth();

    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void setIsCheckTerm(boolean isCheckTerm);

    void ShowUserTerms(int isService);

    void getCountryCode();

    void setUserName(String userName);

    void setPassWord(String passWord);

    void setCountryCode(String countryCode);

    void signUp();

    void signIn();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void initFaceBookAuthSDK();
}
