package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.InviteAddressBookFriendViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IInviteAddressBookFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.InviteAddressBookFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;

/**
 * Pick phone-book contacts and send them an invitation by SMS (from the member picker).
 */
public class InviteAddressBookFriendActivity extends BaseAppCompatActivity {

    private IInviteAddressBookFriendViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new InviteAddressBookFriendViewModel(this, new InviteAddressBookFriendViewLayer());
        mViewModel.bind();
        mViewModel.loadAllPhoneContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            mViewModel.sendSMS();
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
