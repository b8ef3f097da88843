/*
 * Declares the view model for a paged sign-up screen, exposing the current page as an
 * ObservableInt.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableInt;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISignUpViewModel extends IBindViewModel {
    void setCountryCode(String countryCode);

    ObservableInt currentPage();
}
