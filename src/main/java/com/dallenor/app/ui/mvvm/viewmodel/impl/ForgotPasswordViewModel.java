/*
 * Backs the activity that hosts the password-reset pages. It tracks which page is showing by
 * listening for page events on the RxBus, and reposts a chosen country code onto the bus for the
 * verify-phone step. onAttach creates the page field and the subscription, and onDetach releases
 * the subscription.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableInt;

import com.dallenor.app.ui.activity.ForgotPasswordActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPasswordViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.CountryEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import rx.Subscription;
import rx.functions.Action1;

public class ForgotPasswordViewModel extends ViewModel<ForgotPasswordActivity> implements IForgotPasswordViewModel {

    private ObservableInt mCurrentPage;
    private Subscription mCurrentPageSubscription;

    @Override
    protected void onAttach() {
        // Holds 0 until the first PAGE event arrives.
        mCurrentPage = new ObservableInt();

        mCurrentPageSubscription = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("PAGE".equals(busData.getType())) {
                    // Assumes the payload is an Integer; it is unboxed to int before being stored.
                    int current = (Integer) busData.getData();
                    mCurrentPage.set(current);
                }
            }
        });
    }

    public ForgotPasswordViewModel(ForgotPasswordActivity forgotPasswordActivity, ViewLayer viewLayer) {
        super(forgotPasswordActivity, viewLayer);
    }

    @Override
    protected void onDetach() {
        mCurrentPageSubscription.unsubscribe();
    }

    @Override
    public ObservableInt currentPage() {
        return mCurrentPage;
    }

    @Override
    public void setCountryCode(String countryCode) {
        // Posted under the type that ForgotPassword$VerifyPhoneViewModel listens for, so it
        // reaches that model only while it is attached.
        RxBus.post(new BusData("FORGOT_PASS_WORD_COUNTRY_ENTITY", new CountryEntity(countryCode)));
    }
}
