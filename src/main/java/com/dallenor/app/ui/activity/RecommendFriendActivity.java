package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.RecommendFriendViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IRecommendFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.RecommendFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Recommended friends (chat tab banner).
 */
public class RecommendFriendActivity extends BaseAppCompatActivity {

    private IRecommendFriendViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new RecommendFriendViewModel(this, new RecommendFriendViewLayer());
        mViewModel.bind();
        mViewModel.loadRecommendFriend();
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
