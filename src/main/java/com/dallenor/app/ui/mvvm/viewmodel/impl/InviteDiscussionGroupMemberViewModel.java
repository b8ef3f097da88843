/*
 * Drives the member picker for inviting friends into an existing discussion group. loadMember
 * fetches the current user's friends and disables each one whose uid is in the
 * "discussion_group_member_list" extra. postSelectedMember sends the picked members to
 * inviteMembers for the id in "discussion_group_id". On success it returns RESULT_OK and closes
 * the screen. The progress flag is raised before each request and lowered in both of its
 * callbacks.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.app.Activity;

import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;

import java.util.List;

public class InviteDiscussionGroupMemberViewModel extends AbstractSelectDiscussionGroupMemberViewModel{
    public InviteDiscussionGroupMemberViewModel(SelectDiscussionGroupMemberActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    public void loadMember() {
        progressDialogStatus().set(true);
        getDiscussGroupLogic().getAllFriends(getUid(), new ProxyLogicCallBack<List<SelectUserDetailEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<SelectUserDetailEntity> list) {
                // Friends who are already in the group cannot be invited again
                final List<String> initMemberList = (List<String>) getContainer().getIntent().getSerializableExtra("discussion_group_member_list");
                // The extra must be present; an empty list skips the scan. Otherwise each friend
                // is compared with every existing uid: 50 friends and 10 members make 500
                // comparisons.
                if (!initMemberList.isEmpty()) {
                    for (SelectUserDetailEntity selectUserDetailEntity : list) {
                        for (String uid : initMemberList) {
                            if (selectUserDetailEntity.getUid().equals(uid)) {
                                selectUserDetailEntity.setEnabled(false);
                            }
                        }
                    }
                }

                InviteDiscussionGroupMemberViewModel.this.list().addAll(list);
                progressDialogStatus().set(false);
            }

            @Override
            protected void onProxyError(Object data) {
                progressDialogStatus().set(false);
            }
        });
    }

    @Override
    public void postSelectedMember() {
        // Stays raised until inviteMembers replies either way.
        progressDialogStatus().set(true);
        final String discussionGroupId = getContainer().getIntent().getStringExtra("discussion_group_id");
        getDiscussGroupLogic().inviteMembers(discussionGroupId, getSelectedMemberList(), new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void aVoid) {
                progressDialogStatus().set(false);
                // The caller is told the invite succeeded; on error the screen stays open with the
                // selection intact, so it can be sent again.
                getContainer().setResult(Activity.RESULT_OK);
                getContainer().finish();
            }

            @Override
            protected void onProxyError(Object data) {
                progressDialogStatus().set(false);
            }
        });
    }
}
