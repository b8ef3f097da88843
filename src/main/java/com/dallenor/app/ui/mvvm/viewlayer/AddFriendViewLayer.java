/*
 * Builds the add-friend screen for the activity that holds the view model. onAttach sets the
 * layout as the activity's content, then fills the toolbar and the user's own id, hands a loading
 * dialog to the view model as a progress-status callback, and routes clicks on four views to one
 * onClick. Each init step reads mBind, so the content view must be set first. Clicks on search,
 * phone contacts and Facebook contacts go to the view model, and the shake view starts another
 * activity. onDetach unbinds the four click events and the data binding, so it relies on onAttach
 * having run.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.activity.AddFriendActivity;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IAddFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.AddFriendViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityAddFriendBinding;
import mobi.obreto.gsp.ui.activity.ShakeActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class AddFriendViewLayer extends ViewLayer<AddFriendViewModel> implements View.OnClickListener{


    private AddFriendActivity mActivity;
    private ActivityAddFriendBinding mBind;
    private ProgressDialog mProgressDialog;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;

    private IAddFriendViewModel mViewModel;

    private IEvent searchFriendOnClick;
    private IEvent phoneContactOnClick;
    private IEvent facebookContactOnClick;
    private IEvent shakeOnClick;

    @Override
    protected void onAttach(AddFriendViewModel viewModel) {
        mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        // Must come before the init calls below, because every one of them reads mBind.
        mBind = (ActivityAddFriendBinding) TypeFaceDataBindingUtil
                .setContentView(mActivity, R.layout.activity_add_friend);
        initData();
        initDataBinding();
        initEventBinding();
    }

    private void initDataBinding() {
        // Created once per attach with the loading text. It is shown or hidden only through the
        // status object registered below.
        mProgressDialog = ProgressDialogFactory
                .newInstance(mActivity, mActivity.getString(R.string.loading));
        // The dialog is wrapped and passed to the view model as a callback, so progress status set
        // by the view model drives the dialog from here on.
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.addProgressDialogStatusChangedCallback(mProgressDialogVisibilityStatus);
    }

    private void initData() {
        initActionBar();
        mBind.myId.setText(mViewModel.getMyId());
    }

    private void initEventBinding() {
        // Each returned IEvent is kept so that onDetach can unbind it. All four views share this
        // class as their listener.
        searchFriendOnClick = ViewEventAdapter.onClick(mBind.search, this);
        phoneContactOnClick = ViewEventAdapter.onClick(mBind.phoneContact, this);
        facebookContactOnClick = ViewEventAdapter.onClick(mBind.facebookContact, this);
        // The shake view is found by id on the root view rather than through a binding field.
        shakeOnClick = ViewEventAdapter.onClick(mBind.getRoot().findViewById(R.id.shake), this);
    }

    private void initActionBar() {
        Toolbar toolbar = mBind.toolbar;
        toolbar.setTitle(R.string.title_add_friend);
        mActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = mActivity.getSupportActionBar();
        // getSupportActionBar may return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDetach() {
        // These fields are assigned only in initEventBinding, so calling onDetach without an
        // earlier onAttach would hit null fields.
        searchFriendOnClick.unbind();
        phoneContactOnClick.unbind();
        facebookContactOnClick.unbind();
        shakeOnClick.unbind();
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four views, and the view id selects the action. An id with no
        // matching case is ignored.
        switch (v.getId()) {
            case R.id.search:
                mViewModel.onClickSearch();
                break;
            case R.id.phone_contact:
                // Contacts are read only with the READ_CONTACTS runtime permission. Without it,
                // the method only requests the permission with code 1000 and a rationale string
                // and does nothing more on this click.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_CONTACTS)) {
                    mViewModel.onClickPhoneContact();
                } else {
                    EasyPermissions.requestPermissions(mActivity, mActivity.getString(R.string.app_Contact_Permission), 1000, Manifest.permission.READ_CONTACTS);
                }
                break;
            case R.id.facebook_contact:
                mViewModel.onClickFacebookContact();
                break;
            case R.id.shake:
                // meet someone shaking at the same time (ShakeActivity, which nothing else starts)
                mActivity.startActivity(new Intent(mActivity, ShakeActivity.class));
                break;
        }
    }
}
