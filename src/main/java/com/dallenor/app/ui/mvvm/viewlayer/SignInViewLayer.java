package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ISignInViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignInViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySignInBinding;

public class SignInViewLayer extends ViewLayer<SignInViewModel> {
    private ISignInViewModel mViewModel;
    private AppCompatActivity mActivity;
    private ActivitySignInBinding mBinding;
    //progress dialog
    private ProgressDialog mProgressDialog;
    //events
    private IEvent mUserNameTextChanged, mPassWordTextChanged, mSignIn, mSignUp, mForgotPassWord, mCountry;

    @Override
    protected void onAttach(SignInViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_sign_in);
        initDataBinding();
        initEventBinding();
    }

    private void initDataBinding() {
        //get the country code
        mViewModel.getCountryCode();
        //progress dialog
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        View root = mBinding.getRoot();
        //on user name / password changed
        mUserNameTextChanged = EditTextEventAdapter.onTextChanged((EditText) root.findViewById(R.id.user_name),
                new OnTextChangedCallBack() {
                    @Override
                    public void onTextChanged(String newText) {
                        mViewModel.setUserName(newText);
                    }
                });
        mPassWordTextChanged = EditTextEventAdapter.onTextChanged((EditText) root.findViewById(R.id.pass_word),
                new OnTextChangedCallBack() {
                    @Override
                    public void onTextChanged(String newText) {
                        mViewModel.setPassWord(newText);
                    }
                });
        ((CheckBox) root.findViewById(R.id.agree_check_box)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mViewModel.setIsCheckTerm(isChecked);
                    }
                });
        //user terms
        root.findViewById(R.id.user_terms1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.ShowUserTerms(1);
            }
        });
        root.findViewById(R.id.user_terms2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.ShowUserTerms(2);
            }
        });
        mSignIn = ViewEventAdapter.onClick(root.findViewById(R.id.sign_in), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.signIn();
            }
        });
        mSignUp = ViewEventAdapter.onClick(root.findViewById(R.id.sign_up), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.signUp();
            }
        });
        mForgotPassWord = ViewEventAdapter.onClick(root.findViewById(R.id.forgot_pass_word), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startForgotPasswordActivity();
            }
        });
        //select country
        mCountry = ViewEventAdapter.onClick(root.findViewById(R.id.country), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectCountry();
            }
        });
    }

    @Override
    protected void onDetach() {
        //unbind events
        mUserNameTextChanged.unbind();
        mPassWordTextChanged.unbind();
        mSignIn.unbind();
        mSignUp.unbind();
        mForgotPassWord.unbind();
        mCountry.unbind();
        //unbind data bindings
        mBinding.unbind();
    }
}
