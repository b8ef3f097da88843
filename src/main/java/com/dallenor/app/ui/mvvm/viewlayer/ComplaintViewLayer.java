/*
 * Shows the complaint category screen and forwards the chosen complaint to the view model. Three
 * buttons each send the text of their paired view as the reason through complaint(), while the
 * other-complaint button calls complaintOther() with no text. onAttach inflates the layout,
 * creates the loading dialog, hooks it to the view model and then binds the clicks. onDetach
 * releases the binding and all four click events.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityComplaintBinding;

public class ComplaintViewLayer extends ViewLayer<ComplaintViewModel> {

    private BaseAppCompatActivity mAppCompatActivity;
    private ActivityComplaintBinding mBinding;
    private IComplaintViewModel mViewModel;
    /**
     * Each click binding is kept in a field so onDetach can release it.
     */
    private IEvent mHarassClick;
    private IEvent mSwindleClick;
    private IEvent mStealClick;
    private IEvent mOtherClick;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onAttach(ComplaintViewModel viewModel) {
        this.mViewModel = viewModel;
        this.mAppCompatActivity = viewModel.getContainer();
        this.mBinding = TypeFaceDataBindingUtil.setContentView(mAppCompatActivity, R.layout.activity_complaint);

        // initView runs before initDataBinding because initDataBinding wraps the progress dialog
        // that initView creates.
        initView();

        initDataBinding();

        initEventBinding();
    }

    private void initView() {
        mAppCompatActivity.setSupportActionBar(mBinding.toolbar);
        mProgressDialog = ProgressDialogFactory.newInstance(mAppCompatActivity, mAppCompatActivity.getString(R.string.loading));
    }

    private void initDataBinding() {
        // The view model drives the loading dialog's visibility through this callback.
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        mHarassClick = ViewEventAdapter.onClick(mBinding.complaintHarass, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is read from the view at click time, so whatever text that view shows
                // at that moment is sent.
                String reason = mBinding.complaintHarassText.getText().toString();
                mViewModel.complaint(reason);
            }
        });

        mSwindleClick = ViewEventAdapter.onClick(mBinding.complaintSwindle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = mBinding.complaintSwindleText.getText().toString();
                mViewModel.complaint(reason);
            }
        });

        mStealClick = ViewEventAdapter.onClick(mBinding.complaintSteal, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = mBinding.complaintStealText.getText().toString();
                mViewModel.complaint(reason);
            }
        });

        mOtherClick = ViewEventAdapter.onClick(mBinding.complaintOther, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This choice sends no reason; the view model decides what follows.
                mViewModel.complaintOther();
            }
        });
    }

    @Override
    protected void onDetach() {
        // Releases the layout binding first, then each of the four click events.
        mBinding.unbind();
        mHarassClick.unbind();
        mSwindleClick.unbind();
        mStealClick.unbind();
        mOtherClick.unbind();
    }
}
