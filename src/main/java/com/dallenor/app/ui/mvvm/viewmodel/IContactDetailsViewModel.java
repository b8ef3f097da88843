package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.mvvm.IBindViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

/**
 * Contact details screen. User info, cover and friendship changes come through property callbacks
 * and the trend summary through a list callback, while getUserInfo, getFriendShip and
 * getUserTrendList return current values.
 */
public interface IContactDetailsViewModel extends IBindViewModel {

    /**
     * get photo title status
     */
    AlwaysObservableBoolean getPhotoTitleStatus();

    /**
     * on new intent
     */
    void onNewIntent(Intent intent);

    /**
     * load user info
     */
    void loadUserInfo();

    /**
     * load user trend summary
     */
    void loadUserTrendSummary();

    /**
     * load user cover
     */
    void loadUserCover();

    /**
     * get user info
     */
    UserInfoEntity getUserInfo();

    /**
     * get user trend list
     */
    ObservableList<String> getUserTrendList();

    /**
     * get friend ship
     */
    FriendShip getFriendShip();

    /**
     * handle fab add user
     */
    void handleFabClick();

    /**
     * init progress dialog
     */
    void initProgressDialog();

    /**
     * add progressDialog
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * add user trend list callback
     */
    void addUserTrendSummaryChangedCallback(ObservableList.OnListChangedCallback onListChangedCallback);

    /**
     * add user info
     */
    void addUserInfoChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * add user cover
     */
    void addUserCoverChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * add friend sate
     */
    void addFriendShipChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * delete friend
     */
    void deleteFriend();

    /**
     * complaint user
     */
    void complaint();

    /**
     * Handles a tap on the contact's grid view.
     */
    void handleGridViewClick();

    /**
     * Handles a tap on the contact's avatar.
     */
    void handleAvatarClick();
}
