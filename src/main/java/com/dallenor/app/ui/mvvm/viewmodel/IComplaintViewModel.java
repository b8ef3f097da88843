/*
 * Contract for the complaint screen: complaint takes a user id, complaintOther takes none, and
 * progress dialog state is watched by callback.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

public interface IComplaintViewModel extends IBindViewModel {
    /**
     * complaint
     */
    void complaint(String uid);

    /**
     * complaint other
     */
    void complaintOther();

    /**
     * add progressDialogStatusChangedCallback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

}
