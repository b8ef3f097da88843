/*
 * Contract for setting a new password during recovery: setPassWord takes the password string,
 * updatePassWord takes no arguments, and progress dialog state is watched by callback.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

public interface IForgotPassword$SetPassWordViewModel extends IBindViewModel {

    void setPassWord(String passWord);
    /**
     * update password
     */
    void updatePassWord();

    /**
     * add progress dialog callback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback);
}
