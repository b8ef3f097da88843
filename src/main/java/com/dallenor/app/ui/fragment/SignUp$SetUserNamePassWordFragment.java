/*
 * Hosts the sign-up step for choosing a user name and password: a view model paired with its view
 * layer is created and bound in onCreateView, which then returns the base fragment's root view,
 * and is unbound in onDestroy.
 */
package com.dallenor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.app.ui.mvvm.viewlayer.SignUp$SetUserNamePassWordViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$SetUserNamePassWordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUp$SetUserNamePassWordViewModel;
import com.dallenor.core.component.fragment.BaseFragment;

public class SignUp$SetUserNamePassWordFragment extends BaseFragment {

    private ISignUp$SetUserNamePassWordViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new SignUp$SetUserNamePassWordViewModel(this, new SignUp$SetUserNamePassWordViewLayer());
        mViewModel.bind();
        return getRootView();
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so the binding outlives the
        // view until the fragment itself is destroyed.
        mViewModel.unbind();
        super.onDestroy();
    }
}
