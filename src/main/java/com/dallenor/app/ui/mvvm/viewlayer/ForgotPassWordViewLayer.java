/*
 * Hosts the forgot-password flow on an AppCompatActivity. A view pager holds two fragments, phone
 * verification first and password setting second, and the view model's currentPage value selects
 * which one is shown. This layer never changes the page itself; page changes arrive only from the
 * view model through CurrentPageCallBack. onDetach removes that callback before unbinding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.dallenor.app.ui.adapter.SimpleFragmentPagerAdapter;
import com.dallenor.app.ui.fragment.ForgotPassWord$SetPassWordFragment;
import com.dallenor.app.ui.fragment.ForgotPassWord$VerifyPhoneFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPasswordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPasswordViewModel;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityForgotPassWordBinding;

public class ForgotPassWordViewLayer extends ViewLayer<ForgotPasswordViewModel> {

    private IForgotPasswordViewModel mViewModel;
    private AppCompatActivity mActivity;
    private CurrentPageCallBack mCurrentPageCallBack;
    private ForgotPassWord$VerifyPhoneFragment mVerifyPhoneFragment;
    private ForgotPassWord$SetPassWordFragment mSetPassWordFragment;
    private ActivityForgotPassWordBinding mBinding;
    private List<Fragment> mFragmentList;
    private SimpleFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onAttach(ForgotPasswordViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_forgot_pass_word);
        mActivity.setSupportActionBar(mBinding.toolbar);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
        initDataBinding();
    }

    private void initView() {
        mVerifyPhoneFragment = new ForgotPassWord$VerifyPhoneFragment();
        mSetPassWordFragment = new ForgotPassWord$SetPassWordFragment();

        mFragmentList = new ArrayList<>();
        // The order of the list defines the page indices that currentPage refers to: 0 is the
        // verify-phone fragment and 1 is the set-password fragment.
        mFragmentList.add(mVerifyPhoneFragment);
        mFragmentList.add(mSetPassWordFragment);
        mPagerAdapter = new SimpleFragmentPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // The pager starts on the verify-phone fragment whatever currentPage holds at first,
        // because a property-changed callback fires only on later changes, not when it is added.
        mBinding.viewPager.setCurrentItem(0);
    }

    private void initDataBinding() {
        mCurrentPageCallBack = new CurrentPageCallBack();
        mViewModel.currentPage().addOnPropertyChangedCallback(mCurrentPageCallBack);
    }

    @Override
    protected void onDetach() {
        mViewModel.currentPage().removeOnPropertyChangedCallback(mCurrentPageCallBack);
        mBinding.unbind();
    }

    private class CurrentPageCallBack extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cast holds because this callback is registered only on currentPage().
            ObservableInt observableInt = (ObservableInt) sender;
            // The value is used directly as a page index, so when currentPage becomes 1 the pager
            // moves to mSetPassWordFragment.
            mBinding.viewPager.setCurrentItem(observableInt.get());
        }
    }
}
