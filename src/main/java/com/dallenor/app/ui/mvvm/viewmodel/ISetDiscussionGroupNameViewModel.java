/*
 * Declares the view model for naming a discussion group; setDiscussGroupName takes no argument, so
 * its input can only be state such as groupName.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.core.mvvm.IBindViewModel;

public interface ISetDiscussionGroupNameViewModel extends IBindViewModel {
    ObservableField<String> groupName();

    ObservableBoolean progressDialogStatus();

    void setDiscussGroupName();
}
