package com.dallenor.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallenor.app.ui.mvvm.viewlayer.PhotoCommentViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoCommentViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.PhotoCommentViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * A photo's comments, and posting one (extras id = the photo's pid, uid = its owner).
 */
public class PhotoCommentActivity extends BaseAppCompatActivity {

    private IPhotoCommentViewModel mViewModel;

    private String pid;

    private String picUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pid = getIntent().getStringExtra("id");
        picUid = getIntent().getStringExtra("uid");
        mViewModel = new PhotoCommentViewModel(this, new PhotoCommentViewLayer());
        mViewModel.bind();
        mViewModel.loadHomePage();
    }

    public String getPid() {
        return pid;
    }

    public String getPicUid() {
        return picUid;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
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
