/*
 * Builds the set-password page that a fragment of the forgot-password flow shows. It inflates the
 * layout with a typeface-aware inflater taken from the container's context and hands the root view
 * to that container. The password field sends each text change to the view model, and the complete
 * button asks the view model to update the password. The password used is therefore whatever the
 * field last reported. Progress status reaches a loading dialog built on the host activity.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPassword$SetPassWordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPassword$SetPassWordViewModel;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.FragmentForgotPassWordSetPassWordBinding;

public class ForgotPassWord$SetPassWordViewLayer extends ViewLayer<ForgotPassword$SetPassWordViewModel> {

    private IForgotPassword$SetPassWordViewModel mViewModel;
    private FragmentActivity mActivity;
    private FragmentForgotPassWordSetPassWordBinding mBinding;
    private ProgressDialog mProgressDialog;
    private LayoutInflater mLayoutInflater;
    private IEvent mSetPassWord;
    private IEvent mComplete;

    @Override
    protected void onAttach(ForgotPassword$SetPassWordViewModel viewModel) {
        mViewModel = viewModel;
        // The dialog needs the hosting activity, while inflation uses the container's context, and
        // both come from the same container.
        mActivity = viewModel.getContainer().getActivity();
        mLayoutInflater = TypeFaceLayoutInflater.from(viewModel.getContainer().getContext());
        mBinding = TypeFaceDataBindingUtil.inflate(
                mLayoutInflater, R.layout.fragment_forgot_pass_word_set_pass_word);
        // setRootView receives the inflated root, so the binding has to exist before this line.
        viewModel.getContainer().setRootView(mBinding.getRoot());
        initDataBinding();
        initEventBinding();
    }

    private void initDataBinding() {
        // The dialog is built first so that the ProgressDialogVisibilityStatus created on the next
        // line wraps a real instance.
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        mSetPassWord = EditTextEventAdapter.onTextChanged(mBinding.passWord, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String s) {
                mViewModel.setPassWord(s);
            }
        });

        mComplete = ViewEventAdapter.onClick(mBinding.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check runs here: the view model uses the last value that the text listener
                // passed to setPassWord.
                mViewModel.updatePassWord();
            }
        });
    }

    @Override
    protected void onDetach() {
        // Both listeners are unbound before the binding, since they are attached to its views.
        mSetPassWord.unbind();
        mComplete.unbind();
        mBinding.unbind();
    }
}
