package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.LiveCommunityDetailViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.LiveCommunityDetailViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * A live room's detail (extra gid).
 */
public class LiveCommunityDetailActivity extends BaseAppCompatActivity {

    private ILiveCommunityDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new LiveCommunityDetailViewModel(this, new LiveCommunityDetailViewLayer());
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
