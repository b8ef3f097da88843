/*
 * Declares what a profile and settings screen can ask of its view model: set tip flags, update the
 * current user, log out, bind a Facebook account and check debug mode. The view registers androidx
 * data binding property callbacks to hear about changes, and none of the actions return a result
 * to the caller.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;
import com.dallenor.core.mvvm.command.ICommand;

public interface IProfileAndSettingsViewModel extends IBindViewModel {
    ICommand debugCommand();

    void setRedTip(Boolean tip);

    void setUpdateTip(Boolean tip);

    void logout();

    void updateCurrentUser(FriendEntity friend);

    void addCurrentUserInfoChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addIsBindFacebookAccount(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addProgressDialogVisibleChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addRedTipChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addUpdateTipChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void bindFacebookAccount();

    boolean isDebug();

    void checkIsBindFacebookAccount();
}
