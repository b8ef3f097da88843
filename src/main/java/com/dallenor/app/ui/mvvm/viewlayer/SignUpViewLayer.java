/*
 * Hosts the two sign-up steps as pages of a ViewPager in the sign-up activity and turns pages when
 * the view model asks. initView builds the page list in a fixed order, phone verification at index
 * 0 and name/password at index 1, so page numbers from the view model map onto these fragments.
 * initDataBinding registers a callback on the view model's current page, and onDetach removes it
 * before unbinding the layout.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;

import com.dallenor.app.ui.adapter.SimpleFragmentPagerAdapter;
import com.dallenor.app.ui.fragment.SignUp$SetUserNamePassWordFragment;
import com.dallenor.app.ui.fragment.SignUp$VerifyPhoneFragment;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUpViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUpViewModel;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySignUpBinding;

public class SignUpViewLayer extends ViewLayer<SignUpViewModel> {
    private ISignUpViewModel mViewModel;
    private AppCompatActivity mActivity;
    private ActivitySignUpBinding mBinding;
    //fragments
    private SignUp$VerifyPhoneFragment mVerifyPhoneFragment;
    private SignUp$SetUserNamePassWordFragment mSetUserNamePassWordFragment;
    private List<Fragment> mFragmentList;
    private SimpleFragmentPagerAdapter mPagerAdapter;
    //callback
    private CurrentPageCallBack mCurrentPageCallBack;

    @Override
    protected void onAttach(SignUpViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        // setContentView both inflates the layout and installs it as the activity's content, so no
        // container root needs to be set here.
        mBinding = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_sign_up);
        initView();
        initDataBinding();
    }

    private void initView() {
        mVerifyPhoneFragment = new SignUp$VerifyPhoneFragment();
        mSetUserNamePassWordFragment = new SignUp$SetUserNamePassWordFragment();
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(mVerifyPhoneFragment);
        mFragmentList.add(mSetUserNamePassWordFragment);
        mPagerAdapter = new SimpleFragmentPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // The pager always starts on the phone verification page, since that is index 0 of the
        // list.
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
            // The cast assumes currentPage() is an ObservableInt. Its value is used directly as a
            // pager index, so 1 shows the name/password fragment.
            ObservableInt currentPage = (ObservableInt) sender;
            mBinding.viewPager.setCurrentItem(currentPage.get());
        }
    }
}
