/*
 * Holds the observable state behind the profile and settings screen: the current user, two tip
 * flags, a progress-dialog flag and whether a Facebook account is bound. The view reads each of
 * these only by registering change callbacks. The fragment pushes values in through
 * updateCurrentUser, setUpdateTip and setRedTip, while logout and checkIsBindFacebookAccount set
 * flags from account-logic callbacks. Logout shows the progress flag, signs out and on success
 * starts the sign-in activity in a fresh task. A debug command opens the debug activity, and
 * isDebug reads a flag from the configuration.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.fragment.ProfileAndSettingsFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.command.ICommand;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.test.ui.DebugActivity;

import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class ProfileAndSettingsViewModel extends ViewModel<ProfileAndSettingsFragment> implements IProfileAndSettingsViewModel {

    private AlwaysObservableField<FriendEntity> mCurrentUser;
    private ObservableBoolean mUpdateTip;
    private ObservableBoolean mRedTip;
    private ObservableBoolean mProgressDialogStatus;
    private AlwaysObservableBoolean mIsBindFacebookAccount;
    private ICommand<Void> mDebugCommand;

    /**
     * Kept as a BaseFragment so callbacks can reach getLifecycleObservable, getContext and
     * startActivity.
     */
    private final BaseFragment mFragment;

    public ProfileAndSettingsViewModel(ProfileAndSettingsFragment container, ViewLayer viewLayer) {
        super(container, viewLayer);
        mFragment = container;
    }

    /**
     * Fields are created here, so registering callbacks or setting values before onAttach meets
     * null fields.
     */
    @Override
    protected void onAttach() {
        initData();
        initCommand();
    }

    private void initData() {
        mCurrentUser = new AlwaysObservableField<>();
        mUpdateTip = new ObservableBoolean(false);
        mRedTip = new ObservableBoolean(false);
        mProgressDialogStatus = new ObservableBoolean(false);
        mIsBindFacebookAccount = new AlwaysObservableBoolean();
    }

    private void initCommand() {
        mDebugCommand = new ICommand<Void>() {
            @Override
            public void execute(Void data) {
                // The intent is built from the fragment's activity and started through the
                // fragment.
                Intent intent = new Intent(getContainer().getActivity(), DebugActivity.class);
                getContainer().startActivity(intent);
            }
        };
    }

    @Override
    public void addCurrentUserInfoChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mCurrentUser, callback);
    }

    @Override
    public void addUpdateTipChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mUpdateTip, callback);
    }

    @Override
    public void addRedTipChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mRedTip, callback);
    }

    @Override
    public void addProgressDialogVisibleChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }

    @Override
    public void addIsBindFacebookAccount(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mIsBindFacebookAccount, callback);
    }

    @Override
    public void updateCurrentUser(FriendEntity currentUser) {
        // Callbacks registered through addCurrentUserInfoChangedCallback receive this change.
        mCurrentUser.set(currentUser);
    }

    @Override
    public void setUpdateTip(Boolean updateTip) {
        // The Boolean is unboxed here, so a null argument throws NullPointerException; the same
        // holds for setRedTip.
        mUpdateTip.set(updateTip);
    }

    @Override
    public void setRedTip(Boolean redTip) {
        mRedTip.set(redTip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void logout() {
        mProgressDialogStatus.set(true);
        // The callback is tied to the fragment's lifecycle observable.
        DaggerApplication.getAppComponent().getAccountLogic().signOut(new ProxyLogicCallBack<Void>(mFragment.getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void data) {
                Intent intent = new Intent(mFragment.getContext(), SignInActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task so the sign-in activity
                // becomes its root and back navigation cannot return to earlier screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mFragment.startActivity(intent);
                // The progress flag is cleared on both success and error, so the dialog is
                // dismissed whichever way sign-out ends.
                mProgressDialogStatus.set(false);
            }

            @Override
            protected void onProxyError(Object error) {
                mProgressDialogStatus.set(false);
            }
        });
    }

    @Override
    public ICommand<Void> debugCommand() {
        return mDebugCommand;
    }

    @Override
    public boolean isDebug() {
        // Reads key "debug" in section "Common" of the configuration, passing false as the
        // default.
        return CfgIni.getInstance().getValue("Common", "debug", false);
    }

    @Override
    public void checkIsBindFacebookAccount() {
        // Sends the fixed type code 6 with the stored token; the boolean result becomes the
        // binding flag.
        DaggerApplication.getAppComponent().getAccountLogic().checkIsBindThirdPartAccount(6, GSPSharedPreferences.getInstance().getToken(), new ProxyLogicCallBack<Boolean>(mFragment.getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Boolean data) {
                mIsBindFacebookAccount.set(data);
            }

            @Override
            protected void onProxyError(Object error) {
                // Any error is treated as not bound.
                mIsBindFacebookAccount.set(false);
            }
        });
    }

    @Override
    public void bindFacebookAccount() {
    }
}
