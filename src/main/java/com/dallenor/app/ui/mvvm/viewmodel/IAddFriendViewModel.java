package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Add-friend screen. Activity results must be forwarded from the container, and progress dialog
 * state is only exposed through the registered callback.
 */
public interface IAddFriendViewModel extends IBindViewModel {
    /**
     * onActivityResult
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * get my id
     */
    String getMyId();

    /**
     * add user by phone contact
     */
    void onClickPhoneContact();

    /**
     * add user by facebook contact
     */
    void onClickFacebookContact();


    /**
     * add user by id
     */
    void onClickSearch();

    /**
     * add progress dialog callback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);
}
