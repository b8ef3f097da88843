package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.dallenor.app.ui.mvvm.viewlayer.AddFriendViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IAddFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AddFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Add a friend: search, phone book (READ_CONTACTS, request 1000), my id. From the chat tab's menu.
 */
public class AddFriendActivity extends BaseAppCompatActivity {

    private IAddFriendViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new AddFriendViewModel(this, new AddFriendViewLayer());
        mViewModel.bind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            mViewModel.onClickPhoneContact();
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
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
