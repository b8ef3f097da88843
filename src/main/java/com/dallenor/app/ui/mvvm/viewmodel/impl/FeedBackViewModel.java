/*
 * Validates a feedback form. setEmail and setContent store their text and recompute mEditStatus,
 * which is true only when both are non-empty; the view observes it through addEditStatusCallback.
 * postFeedBack checks again in order: empty email, empty content, then email format via
 * SystemUtils.isEmail. It shows a toast and stops at the first failure, and calls the container's
 * show() only when all checks pass.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.FeedBackActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IFeedBackViewModel;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.command.ICommand;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class FeedBackViewModel extends ViewModel<FeedBackActivity> implements IFeedBackViewModel {
    private String mEmail;
    private String mContent;

    public FeedBackViewModel(FeedBackActivity container) {
        super(container);
    }

    private ObservableBoolean mEditStatus;

    @Override
    protected void onAttach() {
        // onAttach must run before setEmail or setContent, because both read this field through
        // checkNull.
        mEditStatus = new ObservableBoolean();
    }

    @Override
    public void addEditStatusCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mEditStatus, callback);
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
        checkNull();
    }

    @Override
    public void setContent(String content) {
        mContent = content;
        checkNull();
    }

    private void checkNull() {
        // Example: email "a@b" with content "" gives false; both filled gives true even if the
        // email format is invalid, because the format is checked only in postFeedBack.
        mEditStatus.set(!TextUtils.isEmpty(mEmail) && !TextUtils.isEmpty(mContent));
    }

    @Override
    public void postFeedBack() {
        // The order decides which toast appears when several checks fail: with both email and
        // content empty, only email_empty is shown.
        if (TextUtils.isEmpty(mEmail)){
            ToastUtils.showShort(R.string.email_empty);
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showShort(R.string.advises_empty);
            return;
        }
        if (!SystemUtils.isEmail(mEmail)) {
            ToastUtils.showShort(R.string.email_error);
            return;
        }
        getContainer().show();
    }

    public ICommand<Void> sActivity() {
        return new ICommand<Void>() {
            @Override
            public void execute(Void data) {

            }
        };
    }
}
