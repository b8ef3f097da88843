/*
 * Builds the phone-verification page of the forgot-password flow inside a fragment and drives it
 * from three view-model streams: one shows or hides the verification panel, one reports whether an
 * entered code passed, and one counts down until a new code can be requested. A property callback
 * writes the country code onto the country button. User input flows the other way: phone and code
 * text changes, and taps on resend, country, help and complete. onDetach releases every
 * subscription, callback and listener created in onAttach, so the two calls must be paired.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IForgotPassword$VerifyPhoneViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ForgotPassword$VerifyPhoneViewModel;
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
import mobi.obreto.gsp.databinding.FragmentForgotPassWordVerifyPhoneBinding;

import rx.Subscription;
import rx.functions.Action1;

public class ForgotPassWord$VerifyPhoneViewLayer extends ViewLayer<ForgotPassword$VerifyPhoneViewModel> {

    private IForgotPassword$VerifyPhoneViewModel mViewModel;
    private FragmentActivity mActivity;
    private FragmentForgotPassWordVerifyPhoneBinding mBinding;
    private IEvent mPhoneTextChanged;
    private IEvent mVerifyCodeTextChanged;
    private IEvent mReSend;
    private IEvent mSetPassword;
    private ProgressDialog mProgressDialog;
    /**
     * The callback is kept so that onDetach can remove the exact instance registered on
     * countryCode().
     */
    private CountryCodeCallBack mCountryCodeCallBack;
    /**
     * The RxJava subscriptions are kept so onDetach can unsubscribe them; otherwise the streams
     * could keep calling into this layer's binding after detach.
     */
    private Subscription mVerifyCodePanelSub;
    private Subscription mCheckVerifyCode;
    private Subscription mCountdown;
    private IEvent mCountry;
    private IEvent mVerifyCodeHelp;

    @Override
    protected void onAttach(ForgotPassword$VerifyPhoneViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer().getActivity();
        mBinding = TypeFaceDataBindingUtil.inflate(
                mActivity.getLayoutInflater(),
                R.layout.fragment_forgot_pass_word_verify_phone);
        viewModel.getContainer().setRootView(mBinding.getRoot());
        initView();
        initDataBinding();
        initEventBinding();
    }

    private void initView(){
        mBinding.code.setLineColor(mActivity.getResources().getColor(R.color.colorPrimary),
                mActivity.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDetach() {
        // Teardown covers every callback, subscription and listener registered in initDataBinding
        // and initEventBinding, and unbinds the binding last.
        mViewModel.countryCode().removeOnPropertyChangedCallback(mCountryCodeCallBack);
        mVerifyCodePanelSub.unsubscribe();
        mCheckVerifyCode.unsubscribe();
        mCountdown.unsubscribe();
        mPhoneTextChanged.unbind();
        mVerifyCodeTextChanged.unbind();
        mReSend.unbind();
        mCountry.unbind();
        mVerifyCodeHelp.unbind();
        mSetPassword.unbind();
        mBinding.unbind();
    }

    private void initDataBinding() {
        mCountryCodeCallBack = new CountryCodeCallBack();
        mViewModel.countryCode().addOnPropertyChangedCallback(mCountryCodeCallBack);

        mVerifyCodePanelSub = mViewModel.verifyCodePanel().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                // When the value is true, a showing loading dialog is dismissed first, then the
                // panel is revealed and focus moves to the code field. When it is false, the panel
                // is set to GONE, which also frees its layout space.
                if (visible) {
                    if(mProgressDialog.isShowing()){
                        mProgressDialog.dismiss();
                    }
                    mBinding.verifyPanel.setVisibility(View.VISIBLE);
                    mBinding.code.requestFocus();
                }else{
                    mBinding.verifyPanel.setVisibility(View.GONE);
                }
            }
        });

        mCheckVerifyCode = mViewModel.checkVerifyCodeResult().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean passed) {
                // Only a failed check is handled here: the code field is cleared for a new attempt
                // and the failure message is shown. A pass changes nothing in this view.
                if(passed == false){
                    mBinding.code.setText("");
                    mBinding.verificationFailed.setVisibility(View.VISIBLE);
                }
            }
        });

        mCountdown = mViewModel.requestVerifyCodeCountdown().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer countdown) {
                // Zero still counts as waiting. For a countdown of 30 the button is disabled and
                // shows resend_time_format filled with "30s". Only a negative value enables the
                // button again and restores the resend label.
                if (countdown >= 0) {
                    mBinding.send.setEnabled(false);
                    mBinding.send.setText(
                            String.format(mActivity.getString(R.string.resend_time_format), countdown + "s"));
                } else {
                    mBinding.send.setEnabled(true);
                    mBinding.send.setText(R.string.resend);
                }
            }
        });

        // The request is made after CountryCodeCallBack is registered, so a country code set on
        // the observable as a result of this call reaches the country button.
        mViewModel.getCountryCode();
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        mPhoneTextChanged = EditTextEventAdapter.onTextChanged(mBinding.phone, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String s) {
                mViewModel.setPhone(s);
            }
        });

        mVerifyCodeTextChanged = EditTextEventAdapter.onTextChanged(mBinding.code, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String s) {
                // Every change in the code field starts a check with the text so far, and the
                // checkVerifyCodeResult subscription above handles the outcome.
                mViewModel.checkVerifyCode(s);
            }
        });

        mReSend = ViewEventAdapter.onClick(mBinding.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown subscription disables this same button, and a disabled view does
                // not deliver clicks, so a new code cannot be requested during the countdown.
                mViewModel.getVerifyCode();
            }
        });

        mCountry = ViewEventAdapter.onClick(mBinding.country, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectCountry();
            }
        });
        mVerifyCodeHelp = ViewEventAdapter.onClick(mBinding.verifyCodeHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startSupportEmail();
            }
        });
        mSetPassword = ViewEventAdapter.onClick(mBinding.complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read from the field when the button is tapped, not from
                // text-change events. If SystemUtils.isPassword rejects it, a short toast is shown
                // and the view model is not touched. Otherwise the password is stored and then the
                // update is requested, in that order.
                String passWord = mBinding.passWord.getText().toString();
                if(!SystemUtils.isPassword(passWord)){
                    ToastUtils.showShort(R.string.password_error_tip);
                    return;
                }
                mViewModel.setPassWord(passWord);
                mViewModel.updatePassWord();
            }
        });
    }

    /**
     * The callback is registered only on countryCode(), which is why the sender can be cast to
     * ObservableField<String>. A leading plus is added to the value, so "44" is shown as "+44".
     */
    private class CountryCodeCallBack extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableField<String> observableField = (ObservableField<String>) sender;
            mBinding.country.setText(new StringBuffer("+").append(observableField.get()).toString());
        }
    }
}
