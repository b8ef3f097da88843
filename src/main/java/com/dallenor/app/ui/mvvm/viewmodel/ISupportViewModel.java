/*
 * Declares the view model for a support email screen: the address is set, then submitted, with an
 * observable dialog flag.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISupportViewModel extends IBindViewModel {
    void finishActivity();

    ObservableBoolean showDialog();

    void submitSupportEmail();

    void setSupportEmail(String supportEmail);
}
