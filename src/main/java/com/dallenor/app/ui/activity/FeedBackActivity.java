package com.dallenor.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.mvvm.viewmodel.IFeedBackViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.FeedBackViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityFeedBackBinding;

/**
 * Feedback form (e-mail + advice, checked by FeedBackViewModel), then a thank-you dialog: show(). From the Me tab.
 */
public class FeedBackActivity extends BaseAppCompatActivity {

    private IFeedBackViewModel mViewModel;
    private ActivityFeedBackBinding mBinding;
    private IEvent mEmailChanged;
    private IEvent mContentChanged;
    private boolean mEditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new FeedBackViewModel(this);
        mViewModel.bind();
        mBinding = TypeFaceDataBindingUtil.setContentView(this, R.layout.activity_feed_back);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mViewModel.addEditStatusCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mEditStatus = ((ObservableBoolean) sender).get();
                invalidateOptionsMenu();
            }
        });
        mEmailChanged = EditTextEventAdapter.onTextChanged((EditText) findViewById(R.id.email), new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String str) {
                mViewModel.setEmail(str);
            }
        });
        mContentChanged = EditTextEventAdapter.onTextChanged((EditText) findViewById(R.id.content), new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String str) {
                mViewModel.setContent(str);
            }
        });
    }

    public void show() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.feed_back_thanks)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.done).setEnabled(mEditStatus);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            mViewModel.postFeedBack();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mEmailChanged.unbind();
        mContentChanged.unbind();
        mBinding.unbind();
        mViewModel.unbind();
        super.onDestroy();
    }
}
