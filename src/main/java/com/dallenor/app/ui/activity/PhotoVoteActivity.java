package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.PhotoVoteViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoVoteViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhotoVoteViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Who liked a photo (extra id = the photo's pid; from the photo notification).
 */
public class PhotoVoteActivity extends BaseAppCompatActivity {

    private IPhotoVoteViewModel mViewModel;

    private String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pid = getIntent().getStringExtra("id");
        mViewModel = new PhotoVoteViewModel(this, new PhotoVoteViewLayer());
        mViewModel.bind();
        mViewModel.loadHomePage();
    }

    public String getPid() {
        return pid;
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
