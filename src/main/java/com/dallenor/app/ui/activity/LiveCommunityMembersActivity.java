package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.LiveCommunityMembersViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityMembersViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.LiveCommunityMembersViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * A live room's members (extra gid).
 */
public class LiveCommunityMembersActivity extends BaseAppCompatActivity {

    private ILiveCommunityMembersViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new LiveCommunityMembersViewModel(this, new LiveCommunityMembersViewLayer());
        mViewModel.bind();
        mViewModel.init();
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
