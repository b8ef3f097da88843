package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.LiveCommunityDetailViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.LiveCommunityDetailViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_community_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.unfollow_live_room) {
            mViewModel.quitLiveRoom();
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
