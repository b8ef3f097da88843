/*
 * Password recovery host contract: an observable current page index and a setter for the country
 * code.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableInt;

import com.dallenor.core.mvvm.IBindViewModel;

public interface IForgotPasswordViewModel extends IBindViewModel {
    /**
     * get current page
     */
    ObservableInt currentPage();

    /**
     * set country code
     */
    void setCountryCode(String countryCode);
}
