/*
 * Contract for the screen after registration, with two ways on: startMain or
 * startCompleteYourProfile.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ICompleteRegisterViewModel extends IBindViewModel {
    /**
     * start main
     */
    void startMain();

    /**
     * start add details
     */
    void startCompleteYourProfile();
}
