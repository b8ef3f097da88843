/*
 * Declares the view model for choosing discussion group members: loadMember fills the observable
 * list, setSelectMembersStatus toggles selection mode, which the view watches through a callback,
 * and postSelectedMember submits the choice. Observable booleans expose the progress dialog and
 * the hint shown by showSelectMembersTeach.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface ISelectDiscussionGroupMemberViewModel extends IBindViewModel {
    void startInviteAddressBookFriendActivity();

    ObservableArrayList<SelectUserDetailEntity> list();

    void loadMember();

    void setSelectMembersStatus(boolean selectStatus);

    ObservableBoolean progressDialogStatus();

    ObservableBoolean selectMembersTeachStatus();

    void postSelectedMember();

    void showSelectMembersTeach();

    void addSelectMembersStatusCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);
}
