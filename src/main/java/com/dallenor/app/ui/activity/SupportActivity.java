package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dallenor.app.ui.mvvm.viewlayer.SupportViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.ISupportViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SupportViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Binds the support view model in onCreate. It is unbound in onDestroy before super, so it is
 * released while the activity is still alive.
 */
public class SupportActivity extends BaseAppCompatActivity {

    private ISupportViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new SupportViewModel(this, new SupportViewLayer());
        mViewModel.bind();

    }

    @Override
    protected void onDestroy() {
        mViewModel.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
