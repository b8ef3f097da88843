package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Discussion group details. State is exposed as observable fields the view reads directly
 * (members, name, nickname, notify status, quit toast, progress dialog) rather than through
 * add-callback methods. getDiscussionDetail returns void despite its name.
 */
public interface IDiscussionGroupDetailViewModel extends IBindViewModel {

    /**
     * get member list
     */
    ObservableArrayList<DiscussGroupEntity.DiscussMember> list();

    /**
     * get group name
     */
    ObservableField<String> groupName();

    /**
     * get group user nick name
     */
    ObservableField<String> groupNickName();

    /**
     * show quit toast
     */
    ObservableBoolean showquit();

    /**
     * start selected contact activity
     */
    void startSelectDiscussionGroupMemberActivity();

    /**
     * start more members activity
     */
    void startMoreMembersActivity();

    /**
     * start set discussion group name activity
     */
    void startSetDiscussionGroupNameActivity();

    /**
     * start set discussion group nick name activity
     */
    void startSetDiscussionGroupNickNameActivity();

    /**
     * modify the notify status
     */
    void modifyDiscussionGroupNotifyStatus(boolean status);

    /**
     * quit
     */
    void quitDiscussionGroup();

    /**
     * clear messages
     */
    void clearDiscussionMessages();

    /**
     * notify status
     */
    ObservableBoolean notifyStatus();

    /**
     * get discuss detail
     */
    void getDiscussionDetail();

    /**
     * progress dialog status
     */
    ObservableBoolean progressDialogStatus();
}
