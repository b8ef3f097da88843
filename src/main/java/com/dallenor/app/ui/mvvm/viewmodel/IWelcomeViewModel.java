/*
 * Declares the view model for the welcome screen, which offers only starting sign-up or sign-in.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import com.dallenor.core.mvvm.IBindViewModel;

public interface IWelcomeViewModel extends IBindViewModel {
    void startSignUpActivity();

    void startSignInActivity();

}
