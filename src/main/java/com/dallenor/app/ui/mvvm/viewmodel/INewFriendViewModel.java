package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Paged new friend list. getNextPage returns the page number to pass to loadNewFriend, and guide
 * display is driven by a property callback.
 */
public interface INewFriendViewModel extends IBindViewModel {
    /**
     * get list
     */
    ObservableArrayList<FriendEntity> getList();

    /**
     * get state
     */
    ObservableField<LoadingFooter.State> getState();

    /**
     * get next page
     */
    int getNextPage();

    /**
     * load new friend
     */
    void loadNewFriend(int page);

    /**
     * Handles the accept action for the given entry. Like OnClickIgnore, its name starts with a
     * capital letter.
     */
    void OnClickAccept(FriendEntity entity);

    /**
     * on item click
     */
    void onItemClick(FriendEntity entity);

    /**
     * on click ignore
     */
    void OnClickIgnore(FriendEntity entity);

    /**
     * add new friend guide callback
     */
    void addNewFriendGuideCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

}
