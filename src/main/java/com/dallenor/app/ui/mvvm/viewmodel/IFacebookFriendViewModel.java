/*
 * Contract for the Facebook friend list: onActivityResult receives the screen's activity results,
 * checkFbAccessToken checks the access token, and loadNextPage pages entries into the observable
 * list while getState exposes the LoadingFooter state. Progress dialog visibility goes to a
 * ProgressDialogVisibilityStatus rather than a plain property callback.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface IFacebookFriendViewModel extends IBindViewModel {

    /**
     * onActivityResult
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * get list
     */
    ObservableArrayList<UserInfoEntity> getList();

    /**
     * get status
     */
    ObservableField<LoadingFooter.State> getState();

    /**
     * load next page
     */
    void loadNextPage();

    /**
     * on item click
     */
    void onItemClick(UserInfoEntity entity);

    /**
     * check facebook access token
     */
    void checkFbAccessToken();

    /**
     * progress dialog callback
     */
    void addProgressDialogStatusChangedCallback(ProgressDialogVisibilityStatus status);


}
