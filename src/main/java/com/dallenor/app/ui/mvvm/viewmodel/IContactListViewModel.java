package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableInt;

/**
 * Friend list screen. getList is the observable list the view shows. Empty state and unread count
 * use the core Always observable types, and onSearchChange receives the raw search text.
 */
public interface IContactListViewModel extends IBindViewModel {
    /**
     * get list
     */
    ObservableArrayList<FriendEntity> getList();

    /**
     * get is empty
     */
    AlwaysObservableBoolean getIsEmpty();

    /**
     * get unread count
     */
    AlwaysObservableInt getUnreadCount();

    /**
     * search
     */
    void onSearchChange(String str);

    /**
     * load friend list
     */
    void loadFriendList();

    /**
     * load new friend count
     */
    void loadNewFriendCount();

    /**
     * on item click
     */
    void onItemClick(FriendEntity item);

    /**
     * on click new friend
     */
    void onClickNewFriend();

    /**
     * on click official
     */
    void onClickOfficial();

    /**
     * on click group
     */
    void onClickGroup();

    /**
     * on recommend
     */
    void onClickRecommendFriend();

    /**
     * on click avatar
     */
    void onClickAvatar(FriendEntity item);
}
