package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.mvvm.viewlayer.EditProfileNickNameViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IEditProfileNickNameViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.EditProfileNickNameViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;

/**
 * Edits my nickname and hands it back as the result extra "nickname" (from SettingsActivity / SettingFragment).
 */
public class EditProfileNickNameActivity extends BaseAppCompatActivity {

    private IEditProfileNickNameViewModel mViewModel;

    private boolean mNickNameStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new EditProfileNickNameViewModel(this, new EditProfileNickNameViewLayer());
        mViewModel.bind();
        mViewModel.addNickNameStatusCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mNickNameStatus = ((ObservableBoolean) sender).get();
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.done).setEnabled(mNickNameStatus);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            mViewModel.updateNickName();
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
