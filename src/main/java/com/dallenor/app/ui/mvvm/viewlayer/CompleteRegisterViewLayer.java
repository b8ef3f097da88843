/*
 * Shows the registration-complete screen: it fills in the user's id from the app's shared
 * preferences, and a single button moves on through the view model's startMain(). onAttach
 * inflates the layout and sets the toolbar before the view and the click are bound. onDetach
 * releases the click and then the binding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.mvvm.viewmodel.ICompleteRegisterViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.CompleteRegisterViewModel;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.ActivityCompleteRegisterBinding;

public class CompleteRegisterViewLayer extends ViewLayer<CompleteRegisterViewModel> {

    private AppCompatActivity mActivity;
    private ActivityCompleteRegisterBinding mBinding;
    private ICompleteRegisterViewModel mViewModel;
    private IEvent mComplete;


    @Override
    protected void onAttach(CompleteRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        this.mActivity = viewModel.getContainer();
        this.mBinding = TypeFaceDataBindingUtil
                .setContentView(mActivity, R.layout.activity_complete_register);
        mActivity.setSupportActionBar(mBinding.toolbar);

        initView();

        initDataBinding();
    }

    private void initView() {
        // The id is read once at attach time, so a later change in the preferences does not show
        // until the screen is attached again.
        String dallenorId = GSPSharedPreferences.getInstance().getUid();
        mBinding.dallenorId.setText(dallenorId);
    }

    private void initDataBinding() {
        // The click binding is kept in mComplete so onDetach can release it.
        mComplete = ViewEventAdapter.onClick(mBinding.complete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.startMain();
            }
        });
    }

    @Override
    protected void onDetach() {
        mComplete.unbind();
        mBinding.unbind();
    }
}
