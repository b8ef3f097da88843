/*
 * Fills the member picker used to start a new discussion group around one given member. loadMember
 * fetches the current user's friends, disables the row whose uid matches the "member" intent
 * extra, and adds the friends to the shared list. postSelectedMember appends that same member to
 * the picked ones and creates the group from them. The progress flag is raised before the friend
 * request and lowered in both callbacks.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;

import java.util.List;

public class InviteAndCreateDiscussionGroupMemberViewModel extends AbstractSelectDiscussionGroupMemberViewModel{
    public InviteAndCreateDiscussionGroupMemberViewModel(SelectDiscussionGroupMemberActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    public void loadMember() {
        // Raised before the asynchronous call; onProxySuccess and onProxyError both clear it, so
        // the dialog never stays up after a reply.
        progressDialogStatus().set(true);
        getDiscussGroupLogic().getAllFriends(getUid(), new ProxyLogicCallBack<List<SelectUserDetailEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<SelectUserDetailEntity> list) {
                // The member passed in is always part of the new group and cannot be deselected
                final DiscussGroupEntity.DiscussMember initSelectedMember = getContainer().getIntent().getParcelableExtra("member");
                for (SelectUserDetailEntity selectUserDetailEntity : list) {
                    // Needs the "member" extra, since its uid is read once for each friend in the
                    // list.
                    if (selectUserDetailEntity.getUid().equals(initSelectedMember.getUid())) {
                        selectUserDetailEntity.setEnabled(false);
                    }
                }

                list().addAll(list);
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
        final List<DiscussGroupEntity.DiscussMember> memberList = getSelectedMemberList();
        final DiscussGroupEntity.DiscussMember initSelectedMember = getContainer().getIntent().getParcelableExtra("member");
        // memberList is changed in place before it is handed to createDiscussGroup, so the group
        // holds the picked friends plus the fixed member.
        memberList.add(initSelectedMember);
        createDiscussGroup(memberList);
    }
}
