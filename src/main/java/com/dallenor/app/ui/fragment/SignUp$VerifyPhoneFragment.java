/*
 * Hosts the phone verification step of sign-up, creating and binding its view model with a view
 * layer in onCreateView, unbinding it in onDestroy and passing permission results on to it.
 */
package com.dallenor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.app.ui.mvvm.viewlayer.SignUp$VerifyPhoneViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$VerifyPhoneViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUp$VerifyPhoneViewModel;
import com.dallenor.core.component.fragment.BaseFragment;

public class SignUp$VerifyPhoneFragment extends BaseFragment {

    private ISignUp$VerifyPhoneViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        mViewModel = new SignUp$VerifyPhoneViewModel(this,
                new SignUp$VerifyPhoneViewLayer());
        mViewModel.bind();
        return getRootView();
    }

    @Override
    public void onDestroy() {
        // The model stays bound until the fragment is destroyed, not just until its view is
        // destroyed.
        mViewModel.unbind();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base class has handled them, the same request code, permission names and grant
        // array go to the view model, so the code that asked for permissions can act on the
        // result.
        mViewModel.onModelRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
