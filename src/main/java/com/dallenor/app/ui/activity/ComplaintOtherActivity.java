package com.dallenor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.ComplaintOtherViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintOtherViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintOtherViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Report a user for another reason, with text and pictures (extras userId, phone; from ComplaintActivity).
 */
public class ComplaintOtherActivity extends BaseAppCompatActivity {

    private IComplaintOtherViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ComplaintOtherViewModel(this, new ComplaintOtherViewLayer());
        mViewModel.bind();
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
