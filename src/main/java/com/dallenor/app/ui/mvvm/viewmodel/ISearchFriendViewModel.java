/*
 * Declares the view model for a paged friend search: searchFriend starts a query, loadNextPage
 * asks for more, and the view binds to the returned list and footer state.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface ISearchFriendViewModel extends IBindViewModel {

    ObservableArrayList<UserInfoEntity> getList();

    ObservableField<LoadingFooter.State> getState();

    void loadNextPage();

    void searchFriend(String input);

    void onItemClick(UserInfoEntity tag);
}
