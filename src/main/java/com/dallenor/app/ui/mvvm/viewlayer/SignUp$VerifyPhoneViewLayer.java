/*
 * Runs the phone verification step of sign-up: phone entry, agreement checkbox, country code and
 * the verification code panel. onAttach inflates the layout, then initView colours the code input
 * and may show a daily tip popup. Next, initDataBinding subscribes to three view-model streams
 * (panel state, code check result, resend countdown) and to the country code field. Last,
 * initEventBinding forwards user input to the view model. The code field submits by itself once it
 * is full, and onDetach releases the subscriptions, the property callback and the event handles
 * made during attach.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ISignUp$VerifyPhoneViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SignUp$VerifyPhoneViewModel;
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
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.FragmentSignUpVerifyPhoneBinding;

import rx.Subscription;
import rx.functions.Action1;

public class SignUp$VerifyPhoneViewLayer extends ViewLayer<SignUp$VerifyPhoneViewModel> {
    private ISignUp$VerifyPhoneViewModel mViewModel;
    private FragmentActivity mActivity;
    private FragmentSignUpVerifyPhoneBinding mBinding;
    //progress dialog
    private ProgressDialog mProgressDialog;
    //rx subscriptions
    private Subscription mVerifyCodePanelSub, mCheckVerifyCode, mCountdown;
    //events
    private IEvent mPhoneTextChanged, mVerifyCodeTextChanged, mReSend, mCountry, mVerifyCodeHelp, msigninOption;
    //callback
    private CountryCodeCallBack mCountryCodeCallBack;

    @Override
    protected void onAttach(SignUp$VerifyPhoneViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer().getActivity();
        mBinding = TypeFaceDataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.fragment_sign_up_verify_phone);
        viewModel.getContainer().setRootView(mBinding.getRoot());
        initView();
        initDataBinding();
        initEventBinding();
    }

    private void initView() {
        mBinding.code.setLineColor(mActivity.getResources().getColor(R.color.colorPrimary),
                mActivity.getResources().getColor(R.color.colorPrimary));

        // The tip is shown only when DateUtils.isNewDay reports that the stored tip time and now
        // fall on different days; showTipDialog then stores the current time, so the popup appears
        // at most once for each such new day.
        if (DateUtils.isNewDay(GSPSharedPreferences.getInstance().getTipTime(), System.currentTimeMillis())) {
            showTipDialog();
        }
    }

    private void showTipDialog() {
        View view = TypeFaceLayoutInflater.from(mActivity).inflate(R.layout.dialog_tip, null);
        // MATCH_PARENT in both directions makes the popup cover the whole window, so a tap
        // anywhere outside the inner views lands on the dialog layout.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("1、智能机注册账号请使用本机号码去注册，");
        int length = spannable.length();
        // The bold span covers only the first sentence, from 0 to its length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended at its end, so
        // the second sentence stays normal weight.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append("请勿使用功能机（老年/儿童机）上的手机号去注册！");

        TextView textview = view.findViewById(R.id.tip);
        textview.setText(spannable);
        // The transparent background lets the popup's own layout define what is visible.
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparent));
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // A tap on the surrounding dialog layout dismisses the popup just as the ok button does.
        view.findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // The popup is centred on the fragment root, and the tip time is saved only after it has
        // been shown.
        mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
        GSPSharedPreferences.getInstance().setTipTime(System.currentTimeMillis());
    }

    @Override
    protected void onDetach() {
        // The property callback is removed first because the country code field comes from the
        // view model and would otherwise keep calling into this detached layer.
        mViewModel.countryCode().removeOnPropertyChangedCallback(mCountryCodeCallBack);
        //unsubscribe rx subscriptions
        mVerifyCodePanelSub.unsubscribe();
        mCheckVerifyCode.unsubscribe();
        mCountdown.unsubscribe();
        //unbind events
        mPhoneTextChanged.unbind();
        mVerifyCodeTextChanged.unbind();
        mReSend.unbind();
        mCountry.unbind();
        mVerifyCodeHelp.unbind();
        //unbind data bindings
        mBinding.unbind();
        msigninOption.unbind();
    }

    private class CountryCodeCallBack extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The cast relies on countryCode() holding a String field; the callback ignores
            // propertyId and always re-reads the whole value.
            ObservableField<String> countryCode = (ObservableField<String>) sender;
            // The code is shown with a leading plus sign, so a value of "86" becomes "+86".
            mBinding.country.setText(new StringBuffer("+").append(countryCode.get()).toString());
        }
    }

    private void initDataBinding() {
        mCountryCodeCallBack = new CountryCodeCallBack();
        mViewModel.countryCode().addOnPropertyChangedCallback(mCountryCodeCallBack);
        //verify code panel state
        mVerifyCodePanelSub = mViewModel.verifyCodePanel().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                //enter the verify code panel
                if (true == status) {
                    // Entering the code panel hides the agreement checkbox, shows the code input
                    // and its help link, and moves focus to the code field so typing goes there.
                    mBinding.checkboxPanel.setVisibility(View.GONE);
                    mBinding.verifyCodeHelp.setVisibility(View.VISIBLE);
                    mBinding.verifyPanel.setVisibility(View.VISIBLE);
                    mBinding.code.requestFocus();
                }
                //back to the check agreement panel
                else {
                    mBinding.checkboxPanel.setVisibility(View.VISIBLE);
                    mBinding.verifyPanel.setVisibility(View.GONE);
                    mBinding.verifyCodeHelp.setVisibility(View.GONE);
                }
            }
        });
        //check verify code result
        mCheckVerifyCode = mViewModel.checkVerifyCodeResult().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                // Only a failed check changes the view: the code field is cleared and the failure
                // message shown. Clearing fires the text-changed handler with an empty string,
                // whose length 0 does not equal the max length, so no new sign-up attempt follows.
                if (!status) {
                    mBinding.code.setText("");
                    mBinding.verificationFailed.setVisibility(View.VISIBLE);
                }
            }
        });
        //re-send verify code countdown
        mCountdown = mViewModel.requestVerifyCodeCountdown().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer countdown) {
                // While the countdown is zero or more, the send button is disabled and shows the
                // count; for example 5 formats "5s" into resend_time_format. A negative value
                // re-enables the button with the plain resend label.
                if (countdown >= 0) {
                    mBinding.send.setEnabled(false);
                    mBinding.send.setText(String.format(mActivity.getString(R.string.resend_time_format),
                            countdown + "s"));
                } else {
                    mBinding.send.setEnabled(true);
                    mBinding.send.setText(R.string.resend);
                }
            }
        });
        //get the country code
        mViewModel.getCountryCode();
        //progress dialog
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));
    }

    private void initEventBinding() {
        // The checkbox and both terms links use plain listeners rather than IEvent handles, so
        // onDetach has nothing to unbind for them.
        mBinding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mViewModel.setIsCheckTerm(isChecked);
            }
        });
        //on phone number changed
        mPhoneTextChanged = EditTextEventAdapter.onTextChanged(mBinding.phone, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String newText) {
                mViewModel.setPhone(newText);
            }
        });
        //on verify code changed
        mVerifyCodeTextChanged = EditTextEventAdapter.onTextChanged(mBinding.code, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String newText) {
                // Sign-up fires once the entered code reaches the field's max length; with a max
                // length of 6, the first five digits do nothing and the sixth calls signUp with
                // the full code.
                if (mBinding.code.getMaxLength() == newText.length()) {
                    mViewModel.signUp(newText);
                }
            }
        });
        //re-send verify code
        mReSend = ViewEventAdapter.onClick(mBinding.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.getVerifyCode();
            }
        });
        //select country
        mCountry = ViewEventAdapter.onClick(mBinding.country, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectCountry();
            }
        });
        //verify code help
        mVerifyCodeHelp = ViewEventAdapter.onClick(mBinding.verifyCodeHelp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startSupportEmail();
            }
        });
        //user terms
        mBinding.userTerms1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument picks which terms document the view model shows: 1 for the first
                // link and 2 for the second.
                mViewModel.ShowUserTerms(1);
            }
        });
        mBinding.userTerms2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.ShowUserTerms(2);
            }
        });
        //sign in option
        msigninOption = ViewEventAdapter.onClick(mBinding.signinOption, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.signin();
            }
        });
    }

}
