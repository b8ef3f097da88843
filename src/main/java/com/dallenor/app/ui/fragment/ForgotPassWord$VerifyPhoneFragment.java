/*
 * Hosts the phone-verification step of password recovery as a thin shell: onCreateView creates and
 * binds the view model with its view layer, then returns the base fragment's root view.
 */
package com.dallenor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.app.ui.mvvm.viewlayer.ForgotPassWord$VerifyPhoneViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPassword$VerifyPhoneViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPassword$VerifyPhoneViewModel;
import com.dallenor.core.component.fragment.BaseFragment;

/**
 * 找回密码verify phone number
 */
public class ForgotPassWord$VerifyPhoneFragment extends BaseFragment {
    private IForgotPassword$VerifyPhoneViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ForgotPassword$VerifyPhoneViewModel(this, new ForgotPassWord$VerifyPhoneViewLayer());
        mViewModel.bind();
        return getRootView();
    }

    @Override
    public void onDestroy() {
        // Unbound in onDestroy rather than onDestroyView, so the binding lasts until the fragment
        // itself is destroyed.
        mViewModel.unbind();
        super.onDestroy();
    }
}
