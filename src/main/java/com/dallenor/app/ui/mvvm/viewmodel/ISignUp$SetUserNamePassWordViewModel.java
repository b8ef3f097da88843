/*
 * Declares the view model for the sign-up step that takes a nick name and password through
 * setters, then submits them with setUserNamePassWord.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISignUp$SetUserNamePassWordViewModel extends IBindViewModel {
    void setNickName(String enterValues);

    void setPassWord(String passWord);

    void setUserNamePassWord();

    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback);

}
