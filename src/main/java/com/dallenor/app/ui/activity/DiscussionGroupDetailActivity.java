package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.DiscussionGroupDetailViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupDetailViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * A discussion group's detail (extra discussion_group_id; from ChatActivity). Reloads after inviting members (52),
 * renaming the group (53) or setting my nick in it (54).
 */
public class DiscussionGroupDetailActivity extends BaseAppCompatActivity {

    private IDiscussionGroupDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new DiscussionGroupDetailViewModel(this, new DiscussionGroupDetailViewLayer());
        mViewModel.bind();
        mViewModel.getDiscussionDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 52 || requestCode == 53 || requestCode == 54)) {
            mViewModel.getDiscussionDetail();
        }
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
