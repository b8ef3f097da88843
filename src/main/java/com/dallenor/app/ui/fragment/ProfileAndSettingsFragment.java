/*
 * Hosts the profile and settings screen, whose views and behaviour live in a view model bound to a
 * view layer that holds the banner ad helper. Dagger fills in the account logic and the ad helper
 * in onCreate, before onCreateView builds and binds the view model. Each resume pushes the current
 * user and the update and red-dot flags from shared preferences into the model. Visibility changes
 * repeat the flag push, and activity results and view teardown are forwarded to the model.
 */
package com.dallenor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.dallenor.app.ui.mvvm.viewlayer.ProfileAndSettingsViewLayer;
import com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ProfileAndSettingsViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.logic.IAccountLogic;

import javax.inject.Inject;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class ProfileAndSettingsFragment extends BaseFragment {

    /**
     * Created in onCreateView and unbound in onDestroyView; null until the first view creation.
     */
    IProfileAndSettingsViewModel mViewModel;
    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    IAccountLogic mAccountLogic;
    @Inject
    BannerAdUtil bannerAdUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because onCreateView passes bannerAdUtil to the view layer.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mViewModel = new ProfileAndSettingsViewModel(this, new ProfileAndSettingsViewLayer(bannerAdUtil));
        mViewModel.bind();
        return getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.updateCurrentUser(mAccountLogic.getCurrentUser());
        if (mViewModel != null) {
            mViewModel.setUpdateTip(GSPSharedPreferences.getInstance().isNeedUpdate());
            mViewModel.setRedTip(GSPSharedPreferences.getInstance().isNeedRed());
        }
        bannerAdUtil.onOwnAdShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView while the model is still null, so the flags are
        // pushed only once the model exists.
        if (mViewModel != null) {
            mViewModel.setUpdateTip(GSPSharedPreferences.getInstance().isNeedUpdate());
            mViewModel.setRedTip(GSPSharedPreferences.getInstance().isNeedRed());
        }
    }

    @Override
    public void onDestroyView() {
        mViewModel.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }
}
