package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.PhoneContactViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IPhoneContactViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhoneContactViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * The phone book's contacts that use the app (from AddFriend, READ_CONTACTS granted).
 */
public class PhoneContactActivity extends BaseAppCompatActivity {

    private IPhoneContactViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new PhoneContactViewModel(this, new PhoneContactViewLayer());
        mViewModel.bind();
        mViewModel.loadPhotoContactFomLocal();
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
