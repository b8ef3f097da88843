package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.SearchFriendViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISearchFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SearchFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Searches users by id or name (from AddFriend).
 */
public class SearchFriendActivity extends BaseAppCompatActivity {

    private ISearchFriendViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new SearchFriendViewModel(this, new SearchFriendViewLayer());
        mViewModel.bind();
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
