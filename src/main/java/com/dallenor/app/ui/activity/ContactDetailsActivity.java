package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.dallenor.app.ui.mvvm.viewlayer.ContactDetailsViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IContactDetailsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactDetailsViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.type.FriendShip;

import javax.inject.Inject;

import mobi.obreto.gsp.R;

/**
 * A user's profile (extra "userId"): reached from the contact lists, chat rows, the shake screen and notifications.
 */
public class ContactDetailsActivity extends BaseAppCompatActivity {

    @Inject
    BannerAdUtil bannerAdUtil;

    private IContactDetailsViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerApplication.getAppComponent().inject(this);
        mViewModel = new ContactDetailsViewModel(this, new ContactDetailsViewLayer(bannerAdUtil));
        mViewModel.bind();
        mViewModel.initProgressDialog();
        mViewModel.loadUserInfo();
        mViewModel.loadUserCover();
        mViewModel.loadUserTrendSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAdUtil.onOwnAdShow(); // an own banner counts as shown when the screen comes back, as on the Me tab
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mViewModel.onNewIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.delete_friend).setVisible(mViewModel.getFriendShip() == FriendShip.FRIENDSHIP);
        menu.findItem(R.id.complaint).setVisible(mViewModel.getUserInfo() != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delete_friend) {
            mViewModel.deleteFriend();
            return true;
        } else if (id == R.id.complaint) {
            mViewModel.complaint();
            return true;
        } else if (id == android.R.id.home) {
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
