/*
 * Contract for the discussion group member list: loadMember fills the observable list,
 * startContactDetailsActivity picks a member by list position, and progressDialogStatus is an
 * observable boolean the view can watch.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface IDiscussionGroupMemberViewModel extends IBindViewModel {
    /**
     * load members
     */
    void loadMember();

    /**
     * list
     */
    ObservableArrayList<DiscussGroupEntity.DiscussMember> list();

    /**
     * start contact details activity
     */
    void startContactDetailsActivity(int position);

    /**
     * progress dialog status
     */
    ObservableBoolean progressDialogStatus();
}
