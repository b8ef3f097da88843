/*
 * Holds the sign-up activity's current page as an ObservableInt fed by "PAGE" events on RxBus. It
 * also forwards a chosen country code to the bus as a "SIGN_UP_COUNTRY_ENTITY" event.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableInt;

import com.dallenor.app.ui.activity.SignUpActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUpViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.common.rxbus.entity.CountryEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import rx.Subscription;
import rx.functions.Action1;

public class SignUpViewModel extends ViewModel<SignUpActivity> implements ISignUpViewModel {
    public SignUpViewModel(SignUpActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);


    }

    private ObservableInt mCurrentPage;
    private Subscription mCurrentPageSubscription;

    @Override
    protected void onAttach() {
        mCurrentPage = new ObservableInt();
        // The subscription is kept so that onDetach can cancel it; onDetach needs onAttach to have
        // run, or this field is null.
        mCurrentPageSubscription = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("PAGE".equals(busData.getType())) {
                    // Other event types are skipped. "PAGE" data is cast to Integer, which matches
                    // the 1 posted by the verify-phone view model.
                    int currentPage = (Integer) busData.getData();
                    mCurrentPage.set(currentPage);
                }
            }
        });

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
    public void setCountryCode(String code) {

        RxBus.post(new BusData("SIGN_UP_COUNTRY_ENTITY", new CountryEntity(code)));

    }
}
