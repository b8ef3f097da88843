/*
 * Keeps a fragment shown or hidden in step with an ObservableBoolean. On each change it commits a
 * show or hide transaction through the activity's support fragment manager.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentVisibilityStatus extends Observable.OnPropertyChangedCallback {
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public FragmentVisibilityStatus(FragmentActivity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Any sender that is not an ObservableBoolean fails here with ClassCastException.
        ObservableBoolean visibility = (ObservableBoolean) sender;
        if (true == visibility.get()) {
            showFragment();

        } else {
            hideFragment();

        }
    }

    private void showFragment() {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        transaction.show(mFragment);
        // Allowing state loss lets this run after the activity has saved its state, where a plain
        // commit would throw; the show or hide may then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment() {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragment);
        transaction.commitAllowingStateLoss();
    }
}
