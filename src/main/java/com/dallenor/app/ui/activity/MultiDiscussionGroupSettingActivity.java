package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.SetDiscussionGroupNameViewLayer;
import com.dallenor.app.ui.mvvm.viewlayer.SetDiscussionGroupNickNameViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISetDiscussionGroupNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.ISetDiscussionGroupNickNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SetDiscussionGroupNickNameViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.mvvm.IBindViewModel;

import mobi.obreto.gsp.R;

/**
 * Renames a discussion group ("modify_discussion_group_name") or sets my nick in it
 * ("set_discussion_group_nickname"), as DiscussionGroupDetailViewModel asks (results 53 / 54).
 */
public class MultiDiscussionGroupSettingActivity extends BaseAppCompatActivity {

    private ISetDiscussionGroupNameViewModel mNameViewModel;
    private ISetDiscussionGroupNickNameViewModel mNickNameViewModel;
    private IBindViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("set_discussion_group_nickname")) {
            mNickNameViewModel = new SetDiscussionGroupNickNameViewModel(this, new SetDiscussionGroupNickNameViewLayer());
            mViewModel = mNickNameViewModel;
        } else {
            mNameViewModel = new SetDiscussionGroupNameViewModel(this, new SetDiscussionGroupNameViewLayer());
            mViewModel = mNameViewModel;
        }
        mViewModel.bind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            if (mNameViewModel != null) {
                mNameViewModel.setDiscussGroupName();
            } else {
                mNickNameViewModel.setDiscussionGroupNickName();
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
