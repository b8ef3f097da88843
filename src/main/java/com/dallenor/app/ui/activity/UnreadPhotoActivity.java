package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dallenor.app.ui.mvvm.viewlayer.UnreadPhotoViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IUnreadPhotoViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.UnreadPhotoViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * The "pid" extra is read before the view model is created and loaded. getPid returns null when
 * the extra is missing.
 */
public class UnreadPhotoActivity extends BaseAppCompatActivity {

    IUnreadPhotoViewModel mViewModel;

    String pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");

        mViewModel = new UnreadPhotoViewModel(this, new UnreadPhotoViewLayer());
        mViewModel.bind();
        mViewModel.loadMsg();
    }

    public String getPid() {
        return pid;
    }

    @Override
    protected void onDestroy() {
        mViewModel.unbind();
        super.onDestroy();
    }
}
