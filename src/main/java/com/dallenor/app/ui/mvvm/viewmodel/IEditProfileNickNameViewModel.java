package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Nickname editing: the text is set with setNickName, then updateNickName is called. Status
 * arrives through the registered callback.
 */
public interface IEditProfileNickNameViewModel extends IBindViewModel {
    /**
     * set nick name
     */
    void setNickName(String nickName);

    /**
     * add nickName callback
     */
    void addNickNameStatusCallback(Observable.OnPropertyChangedCallback nickNameStatusCallback);

    /**
     * update nickName
     */
    void updateNickName();

    /**
     * get progress dialog status
     */
    ObservableBoolean progressDialogStatus();
}
