/*
 * Declares the view model for editing the user's profile: initUserInfo seeds it from a
 * FriendEntity, the view reads and sets display name and gender, and updateProfile submits.
 * Changes to the avatar path, the init state and the progress dialog reach the view through
 * registered callbacks.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface ISetProfileViewModel extends IBindViewModel {
    void getAvatar();

    void setDisplayName(String s);

    void setGender(int mode);

    String getDisplayName();

    int getGender();

    void updateProfile();

    void addAvatarPathChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addIsInitChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addProgressDialogVisibleChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * Takes the same three arguments as Activity.onActivityResult, so a host screen can pass its
     * result straight through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void initUserInfo(FriendEntity user);
}
