package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Live community details. Members are exposed both as memberList() and through a list callback,
 * while group, follow status and progress changes arrive via property callbacks.
 * startContactDetailsActivity takes a uid, and followLiveRoom handles both follow and unfollow.
 */
public interface ILiveCommunityDetailViewModel extends IBindViewModel {

    /**
     * public live room init
     */
    void init();

    /**
     * add progress dialog callback
     */
    void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * load live community detail
     */
    void loadLiveCommunityDetail();

    /**
     * set member change callback
     */
    void addMemberListChangedCallback(ObservableList.OnListChangedCallback onListChangedCallback);

    /**
     * add group change callback
     */
    void addGroupChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * return member list
     */
    ObservableArrayList<FriendEntity> memberList();

    /**
     * load members
     */
    void loadMembers();

    /**
     * start chat
     */
    void startChatActivity();

    /**
     * quit room
     */
    void quitLiveRoom();

    /**
     * add follow status callback
     */
    void addFollowStatusChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * follow or unfollow the live room
     */
    void followLiveRoom();


    /**
     * start contact detail
     */
    void startContactDetailsActivity(String uid);

    /**
     * start all members activity
     */
    void startAllMembersActivity();

    /**
     * switch to receive notify
     */
    void switchLiveRoomStatus();
}
