/*
 * Supports the screen where the user picks members for a new discussion. loadMember fetches all
 * friends of the current user, sorts them and appends them to the inherited observable list while
 * the progress flag is raised. postSelectedMember acts on the picked set: exactly one person opens
 * a one-to-one chat, and any other count creates a discussion group.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;

import java.util.List;

public class CreateDiscussionGroupMemberViewModel extends AbstractSelectDiscussionGroupMemberViewModel {
    private static final int SINGLE = 1;

    public CreateDiscussionGroupMemberViewModel(SelectDiscussionGroupMemberActivity container,
                                                ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    public void loadMember() {
        progressDialogStatus().set(true);
        // The callback receives the container's lifecycle observable. On error the list is left
        // untouched and only the progress flag is cleared.
        getDiscussGroupLogic().getAllFriends(getUid(), new ProxyLogicCallBack<List<SelectUserDetailEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<SelectUserDetailEntity> result) {
                sort(result);
                // addAll appends without clearing first, so entries already in list() stay.
                list().addAll(result);
                progressDialogStatus().set(false);
            }

            @Override
            protected void onProxyError(Object error) {
                progressDialogStatus().set(false);
            }
        });
    }

    @Override
    public void postSelectedMember() {
        // A selection of size 1 goes to a direct chat with that user's uid. Zero, two or more
        // picks all go to createDiscussGroup with the whole list.
        if (SINGLE == getSelectedMemberList().size()) {
            startChatActivity(getSelectedMemberList().get(0).getUid());
        } else {
            createDiscussGroup(getSelectedMemberList());
        }
    }
}
