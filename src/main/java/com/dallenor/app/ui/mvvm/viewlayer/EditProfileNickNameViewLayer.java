/*
 * Builds the nickname editing screen: it inflates the layout, installs the toolbar, labels the
 * field and limits its input to MAX_WORD_COUNT characters. Progress-dialog status comes in from
 * the view model through one registered callback. Each edit goes out to the view model as the
 * field's current text, so the view model receives the field's text after every change and nothing
 * here keeps a copy of it.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.text.InputFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IEditProfileNickNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.EditProfileNickNameViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySetDisucssionGroupNicknameBinding;

public class EditProfileNickNameViewLayer extends ViewLayer<EditProfileNickNameViewModel> {

    /**
     * The limit is counted in chars by InputFilter.LengthFilter, so a 25-character paste is cut to
     * its first 20 characters before it reaches the field.
     */
    private static final int MAX_WORD_COUNT = 20;
    private IEvent mTextChanged;

    private IEditProfileNickNameViewModel mViewModel;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private AppCompatActivity mActivity;
    private ActivitySetDisucssionGroupNicknameBinding mBind;
    private ProgressDialog mProgressDialog;


    @Override
    protected void onAttach(EditProfileNickNameViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBind = TypeFaceDataBindingUtil.setContentView(mActivity,
                R.layout.activity_set_disucssion_group_nickname);
        mActivity.setSupportActionBar(mBind.toolbar);

        initView();
        initDataBinding();
        initEventBinding();
    }

    @Override
    protected void onDetach() {
        // Teardown mirrors setup: it removes the same callback instance, unbinds the text
        // listener, and releases the binding last because the listener is attached to its views.
        mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        mTextChanged.unbind();
        mBind.unbind();
    }

    private void initView() {
        // The dialog is created here, before initDataBinding, because that method wraps it in the
        // status callback.
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));
        mBind.nameText.setText(R.string.my_nickname);
        mBind.editText.setHint(R.string.nick_20);
        mBind.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_COUNT)});
    }

    private void initDataBinding() {
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.progressDialogStatus().addOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
    }

    private void initEventBinding() {
        mTextChanged = EditTextEventAdapter.onTextChanged(mBind.editText, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String s) {
                // Each change goes straight to the view model; apart from the length limit set in
                // initView, no check runs on the text in this layer.
                mViewModel.setNickName(s);
            }
        });
    }
}
