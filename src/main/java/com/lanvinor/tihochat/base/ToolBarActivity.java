package com.lanvinor.tihochat.base;

import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;

import mobi.obreto.gsp.R;

/**
 * A data-bound screen with the layout's toolbar (R.id.toolbar) as its action bar, "up" closing it, and a loading
 * dialog shown while a device-data call runs (the DialogObserver closes it when the result comes).
 */
public abstract class ToolBarActivity<T extends ViewDataBinding> extends BaseActivity<T> implements DialogCallBack {
    private ProgressDialog progressDialog;

    public abstract void initContentView();

    @Override
    public void iniView() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        initContentView();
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
    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFactory.Builder(this)
                    .setMessage(getString(R.string.loading))
                    .build();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void cancelLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected <D> void liveDataLoadingObserve(LiveData<Resource<D>> liveData, DialogObserver<D> observer, boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        liveData.observe(this, observer);
    }

    @Override
    protected void onDestroy() {
        cancelLoadingDialog();
        super.onDestroy();
    }
}
