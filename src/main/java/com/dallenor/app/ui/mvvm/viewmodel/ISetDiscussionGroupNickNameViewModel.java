/*
 * Declares the view model for a discussion group nickname; setDiscussionGroupNickName takes no
 * argument, so its input can only be state such as nickName.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISetDiscussionGroupNickNameViewModel extends IBindViewModel {
    ObservableField<String> nickName();

    ObservableBoolean progressDialogStatus();

    void setDiscussionGroupNickName();
}
