/*
 * Binds the screen for naming a discussion group. The input field is capped in length, each text
 * change is written to the view model's groupName property, and a progress dialog follows the view
 * model's progressDialogStatus. onAttach inflates the layout and installs the toolbar before the
 * init steps run. onDetach removes the property callback, then unbinds the text listener and
 * finally the binding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.text.InputFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ISetDiscussionGroupNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNameViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySetDiscussionGroupNameBinding;

public class SetDiscussionGroupNameViewLayer
        extends ViewLayer<SetDiscussionGroupNameViewModel>
{
    /**
     * The cap is applied by InputFilter.LengthFilter, which counts chars, so pasting 40 characters
     * into an empty field keeps only the first 32.
     */
    private static final int MAX_WORD_COUNT=32 ;
    private AppCompatActivity mActivity;
    private ISetDiscussionGroupNameViewModel mViewModel;
    private ActivitySetDiscussionGroupNameBinding mBind;
    private ProgressDialog mProgressDialog;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private IEvent mTextChanged;

    @Override
    protected void onAttach(SetDiscussionGroupNameViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        mBind = (ActivitySetDiscussionGroupNameBinding) TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_set_discussion_group_name);

        mActivity.setSupportActionBar(mBind.toolbar);
        // Shows the up arrow on the toolbar that was just installed as the action bar.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initView();
        initDataBinding();
        initEventBinding();
    }

    @Override
    protected void onDetach() {

        mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        // mTextChanged is only assigned in initEventBinding, so this relies on onAttach having run
        // first.
        mTextChanged.unbind();

        mBind.unbind();
    }

    private void initView()
    {
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));

        mBind.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_COUNT)});
    }

    private void initDataBinding() {
        // mProgressDialog must already exist here, which is why initView runs before
        // initDataBinding.
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.progressDialogStatus().addOnPropertyChangedCallback(mProgressDialogVisibilityStatus);

    }

    private void initEventBinding() {
        mTextChanged=EditTextEventAdapter.onTextChanged(mBind.editText, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String str) {
                // After each change the full current text overwrites groupName, so the view model
                // holds what the field shows rather than a delta.
                mViewModel.groupName().set(str);
            }
        });
    }


}
