/*
 * Runs the sign-up step where the user enters a nickname and a password, and passes that input to
 * the view model. onAttach inflates the layout with a typeface-aware inflater and gives its root
 * to the view model's container. It then hooks the progress dialog to the view model and wires the
 * input events, keeping each event handle so onDetach can unbind it. Every edit to either field
 * pushes the whole current text to the view model, while the complete button checks the password
 * locally before asking the view model to submit.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$SetUserNamePassWordViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUp$SetUserNamePassWordViewModel;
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
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.FragmentSignUpSetUserNamePassWordBinding;

public class SignUp$SetUserNamePassWordViewLayer extends ViewLayer<SignUp$SetUserNamePassWordViewModel> {
    private ISignUp$SetUserNamePassWordViewModel mViewModel;
    private FragmentActivity mActivity;
    private LayoutInflater mLayoutInflater;
    private FragmentSignUpSetUserNamePassWordBinding mBinding;
    //progress dialog
    private ProgressDialog mProgressDialog;
    //events
    private IEvent mSetUserName, mSetPassWord, mComplete;

    @Override
    protected void onAttach(SignUp$SetUserNamePassWordViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer().getActivity();
        mLayoutInflater = TypeFaceLayoutInflater.from(viewModel.getContainer().getContext());
        // The binding must exist before the two init methods run, because both read views from it.
        mBinding = TypeFaceDataBindingUtil.inflate(mLayoutInflater, R.layout.fragment_sign_up_set_user_name_pass_word);
        viewModel.getContainer().setRootView(mBinding.getRoot());
        initDataBinding();
        initEventBinding();
    }

    private void initDataBinding() {
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        // The view model drives showing and hiding of the loading dialog through this adapter, so
        // this screen never toggles it directly.
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        mSetUserName = EditTextEventAdapter.onTextChanged(mBinding.nickName, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String newText) {
                mViewModel.setNickName(newText);
            }
        });
        mSetPassWord = EditTextEventAdapter.onTextChanged(mBinding.passWord, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String newText) {
                mViewModel.setPassWord(newText);
            }
        });
        mComplete = ViewEventAdapter.onClick(mBinding.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read straight from the field here rather than from the value
                // already pushed to the view model; the nickname gets no local check at all.
                String passWord = mBinding.passWord.getText().toString();
                // When SystemUtils.isPassword rejects the text, a toast is shown and the method
                // returns early, so setUserNamePassWord is only reached with a password that
                // passed this check.
                if (!SystemUtils.isPassword(passWord)) {
                    ToastUtils.showShort(R.string.password_error_tip);
                    return;
                }
                mViewModel.setUserNamePassWord();
            }
        });
    }

    @Override
    protected void onDetach() {
        // Every handle created in initEventBinding is released here, and the data binding is
        // released last.
        mSetUserName.unbind();
        mSetPassWord.unbind();
        mComplete.unbind();
        mBinding.unbind();
    }
}
