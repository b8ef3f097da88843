/*
 * Declares the view model for the splash screen: initData and nextPage drive it, and the login
 * type callback can be both added and removed.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISplashViewModel extends IBindViewModel {
    void initData();

    void nextPage();

    void addlogintypeCallback(Observable.OnPropertyChangedCallback callback);

    void removelogintypeCallback(Observable.OnPropertyChangedCallback callback);

}
