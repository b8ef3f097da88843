/*
 * Declares the view model for a recommended friend list: the view calls loadRecommendFriend, reads
 * the list, reports item taps and watches list and progress dialog changes through callbacks.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;

import java.util.List;

public interface IRecommendFriendViewModel extends IBindViewModel {
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    void addFriendEntitiesChangedCallback(ObservableList.OnListChangedCallback callback);

    List<FriendEntity> getRecommendFriendList();

    void onItemClick(FriendEntity entity);

    void loadRecommendFriend();
}
