/*
 * Backs the add-friend screen: it opens the search or phone-contact screen on click and formats
 * the current user's id into a localized string. The account logic is injected in the constructor,
 * before onAttach, so getMyId works as soon as the object exists. The progress flag is created
 * only in onAttach, so change callbacks must be added after attach.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import androidx.databinding.Observable;

import com.dallenor.app.ui.activity.AddFriendActivity;
import com.dallenor.app.ui.activity.PhoneContactActivity;
import com.dallenor.app.ui.activity.SearchFriendActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IAddFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

import javax.inject.Inject;

import mobi.obreto.gsp.R;

public class AddFriendViewModel extends ViewModel<AddFriendActivity> implements IAddFriendViewModel {

    @Inject
    IAccountLogic mAccountLogic;
    private final BaseAppCompatActivity mAppCompatActivity;

    /**
     * Nothing in this class sets this flag; it only exposes change callbacks for it.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;

    public AddFriendViewModel(AddFriendActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
        // Injecting here rather than in onAttach makes mAccountLogic usable right after
        // construction.
        DaggerApplication.getAppComponent().inject(this);
        mAppCompatActivity = container;
    }

    @Override
    protected void onAttach() {
        initData();
    }

    private void initData() {
        mProgressDialogStatus = new AlwaysObservableBoolean();
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }

    @Override
    public void onClickSearch() {
        Intent intent = new Intent(getContainer(), SearchFriendActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void onClickFacebookContact() {
    }

    @Override
    public void onClickPhoneContact() {
        Intent intent = new Intent(getContainer(), PhoneContactActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getMyId() {
        // The string resource is a format pattern, filled with the current user's uid through
        // String.format.
        return String.format(getContainer().getString(R.string.my_dallenor_id),
                mAccountLogic.getCurrentUser().getUserInfo().getUid());
    }

    private void bindFacebookAccount() {
    }

}
