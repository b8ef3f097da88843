package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.SelectDiscussionGroupMemberViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISelectDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.CreateDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.InviteAndCreateDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.InviteDiscussionGroupMemberViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.exception.DataException;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

/**
 * Pick friends for a discussion group. The extra "select_more_member_action" says what for:
 * "create_discussion_group" (chat tab menu), "invite_discussion_member" (group detail, with
 * "discussion_group_id") or "invite_and_create_discussion_member" (single chat, with the Parcelable "member").
 */
public class SelectDiscussionGroupMemberActivity extends BaseAppCompatActivity {

    private ISelectDiscussionGroupMemberViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra("select_more_member_action");
        if ("invite_discussion_member".equals(action)) {
            mViewModel = new InviteDiscussionGroupMemberViewModel(this, new SelectDiscussionGroupMemberViewLayer());
        } else if ("invite_and_create_discussion_member".equals(action)) {
            mViewModel = new InviteAndCreateDiscussionGroupMemberViewModel(this, new SelectDiscussionGroupMemberViewLayer());
        } else {
            mViewModel = new CreateDiscussionGroupMemberViewModel(this, new SelectDiscussionGroupMemberViewLayer());
        }
        mViewModel.bind();
        mViewModel.loadMember();
        mViewModel.showSelectMembersTeach();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            try {
                mViewModel.postSelectedMember();
            } catch (DataException e) {
                // nobody picked: the view model's own check, told as the message it carries
                ToastUtils.showShort(e.getMessage());
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mViewModel.unbind();
        super.onDestroy();
    }
}
