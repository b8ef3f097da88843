package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Paged member list of a live community. refreshMembers reloads and loadNextPage continues, while
 * footer state and refresh status are reported through property callbacks. Member details are
 * opened by uid.
 */
public interface ILiveCommunityMembersViewModel extends IBindViewModel {
    /**
     * public live room init
     */
    void init();

    /**
     * set loading footer state callback
     */
    void addLoadingFooterStateCallBack(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * set list change callback
     */
    void addMembersListChangedCallback(ObservableList.OnListChangedCallback listChangedCallback);

    /**
     * return member list
     */
    ObservableArrayList<FriendEntity> memberList();

    /**
     * refresh member list
     */
    void refreshMembers();

    /**
     * start contact details activity
     */
    void startMemberDetailActivity(String uid);

    /**
     * add refresh status callback
     */
    void addRefreshStatusCallBack(Observable.OnPropertyChangedCallback propertyChangedCallback);

    /**
     * load next page
     */
    void loadNextPage();
}
