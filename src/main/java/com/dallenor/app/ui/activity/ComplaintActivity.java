package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.dallenor.app.ui.mvvm.viewlayer.ComplaintViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IComplaintViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ComplaintViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

/**
 * Report a user (extras userId, phone; from ContactDetails).
 */
public class ComplaintActivity extends BaseAppCompatActivity {

    private IComplaintViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ComplaintViewModel(this, new ComplaintViewLayer());
        mViewModel.bind();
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
