package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.NewFriendViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.INewFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.NewFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Friend requests (from the contact list).
 */
public class NewFriendActivity extends BaseAppCompatActivity {

    private INewFriendViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new NewFriendViewModel(this, new NewFriendViewLayer());
        mViewModel.bind();
        mViewModel.loadNewFriend(1);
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
