package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.DiscussionGroupMemberViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupMemberViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupMemberViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * All members of a discussion group (extra discussion_group_id).
 */
public class DiscussionGroupMemberActivity extends BaseAppCompatActivity {

    private IDiscussionGroupMemberViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new DiscussionGroupMemberViewModel(this, new DiscussionGroupMemberViewLayer());
        mViewModel.bind();
        mViewModel.loadMember();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
