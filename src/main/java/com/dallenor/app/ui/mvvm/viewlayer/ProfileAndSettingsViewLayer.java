/*
 * Builds the profile-and-settings screen inside a fragment. onAttach inflates the layout and makes
 * it the fragment's root view, caches its views, sends their clicks to this class, registers
 * property callbacks on the view model, and then starts a banner ad in moonAdLayout. View-model
 * changes come back through those callbacks, which redraw the avatar and nickname, toggle the
 * update and message dots, show or hide the progress dialog and hide the account-binding row.
 * Clicks either call the view model or open another activity. The bind list, contact list and
 * alarm entries first need a non-blank stored bind token; otherwise a dialog offers QR-code
 * binding, which depends on the camera permission.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.app.ui.activity.AppSettingsActivity;
import com.dallenor.app.ui.activity.FeedBackActivity;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ProfileAndSettingsViewModel;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.ui.activity.BindListActivity;
import com.lanvinor.tihochat.ui.activity.MessageActivity;
import com.lanvinor.tihochat.ui.activity.QRcodeActivity2;
import com.lanvinor.tihochat.ui.activity.alarm.AlarmActivity;
import com.lanvinor.tihochat.ui.activity.contact.ContactActivity;
import com.lanvinor.tihochat.ui.diaglog.BindTipDialog;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.FragmentProfileAndSettingsBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;
import mobi.obreto.gsp.ui.activity.AboutActivity;
import mobi.obreto.gsp.ui.activity.SettingsActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class ProfileAndSettingsViewLayer extends ViewLayer<ProfileAndSettingsViewModel> implements View.OnClickListener {
    private FragmentProfileAndSettingsBinding mBinding;
    private BaseFragment mFragment;
    private BaseAppCompatActivity mAppCompatActivity;
    private IProfileAndSettingsViewModel mViewModel;
    private ProgressDialog mProgressDialog;
    private DisplayImageOptions mOptions; // DisplayImageOptions是用于设置图片显示的类
    private PorterShapeImageView mAvatar;
    private TextView mNickName;
    private LinearLayout mBoundFacebookAccount;
    private LinearLayout mFeedback;
    private LinearLayout mSettings;
    private LinearLayout mdebug;
    private LinearLayout mUpdate;
    private Button mLogout;
    private ImageView mUpdateTip;
    private LinearLayout bindlist;
    /**
     * Bound to the main looper, so the delayed runnable in adCallback changes the ad layout on the
     * UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    BindTipDialog bindTipDialog;
    BannerAdUtil bannerAdUtil;
    /**
     * Passed to bannerAdUtil.initAd. goToNext hides moonAdLayout at once, show(time, type) hides
     * it after a delay only for type 2, and show(viewWidth) leaves it visible.
     */
    AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            mBinding.moonAdLayout.setVisibility(View.GONE);
        }

        @Override
        public void show(int viewWidth) {
            super.show(viewWidth);
        }

        @Override
        public void show(int time, int type) {
            super.show(time, type);
            //banner 广告时，使用handler来控制，time多少秒后广告消失
            if (type == 2) {
                bannerAdUtil.onOwnAdShow();
                // time is in seconds, and multiplying by 1000L does the math in long. A time of 5
                // becomes 5000 ms, and a large time cannot overflow int.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.moonAdLayout.setVisibility(View.GONE);
                    }
                }, time * 1000L);
            }
        }
    };

    /**
     * The ad helper comes from the caller, and both adCallback and onAttach call it, so it has to
     * be set before attach.
     */
    public ProfileAndSettingsViewLayer(BannerAdUtil adUtil) {
        bannerAdUtil = adUtil;
    }

    /**
     * Order matters here. The binding must exist before initView reads its views, and
     * bindTipDialog must exist before initView sets its listener. initView creates mProgressDialog
     * before initData wraps it, and the ad starts last so moonAdLayout is already inflated.
     */
    @Override
    protected void onAttach(ProfileAndSettingsViewModel viewModel) {
        mViewModel = viewModel;
        mFragment = viewModel.getContainer();
        // The fragment must already sit in a BaseAppCompatActivity; both the cast and the later
        // getLayoutInflater call rely on it.
        mAppCompatActivity = (BaseAppCompatActivity) mFragment.getActivity();
        LayoutInflater factory = mAppCompatActivity.getLayoutInflater();
        mBinding = TypeFaceDataBindingUtil.inflate(factory, R.layout.fragment_profile_and_settings);
        // The inflated root is handed to the fragment directly instead of being attached to a
        // parent container.
        mFragment.setRootView(mBinding.getRoot());

        bindTipDialog = new BindTipDialog(mAppCompatActivity);
        initView();
        initData();
        initDataBinding();
        bannerAdUtil.initAd(mAppCompatActivity, AdConst.INSTANCE.getPLACEMENT_ID_BANNER_MY(), adCallback, mBinding.moonAdLayout, "my_banner");
    }

    private void initData() {
        // Avatar display options use default_avatar as the fallback drawable and are tied to the
        // activity's lifecycle observable through TmLifecycleHandler.
        mOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(mAppCompatActivity.getLifecycleObservable()),R.drawable.default_avatar);

        // Wraps the dialog created in initView, so initView has to run first. The wrapper is
        // registered with the view model in initDataBinding.
        mProgressDialogVisible = new ProgressDialogVisibilityStatus(mProgressDialog);
    }

    @Override
    protected void onDetach() {
        mBinding.unbind();
    }

    private ProgressDialogVisibilityStatus mProgressDialogVisible;
    /**
     * Fires when the view model's current-user field changes. The cast assumes that field is an
     * AlwaysObservableField of FriendEntity. The avatar thumbnail and nickname are both read from
     * its user info, with default_avatar passed as the fallback image.
     */
    private final Observable.OnPropertyChangedCallback mCurrentUserInfoChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            FriendEntity friendEntity = ((AlwaysObservableField<FriendEntity>) observable).get();
            ImageLoaderUtil.displayImage(friendEntity.getUserInfo().getAvatarThumb(),
                    mAvatar,
                    mOptions, R.drawable.default_avatar);
            mNickName.setText(friendEntity.getUserInfo().getNickName());
        }
    };
    /**
     * Mirrors the view model's update flag on the update dot. True shows it, and false removes it
     * from the layout (GONE, not INVISIBLE).
     */
    private final Observable.OnPropertyChangedCallback mUpdateTipChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            ObservableBoolean tip = (ObservableBoolean) observable;
            if (tip.get()) {
                mUpdateTip.setVisibility(View.VISIBLE);
            } else {
                mUpdateTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Follows the same pattern for the message dot, driven by the view model's red-tip flag.
     */
    private final Observable.OnPropertyChangedCallback mRedTipChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            ObservableBoolean tip = (ObservableBoolean) observable;
            if (tip.get()) {
                mBinding.messageTip.setVisibility(View.VISIBLE);
            } else {
                mBinding.messageTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Caches the binding's views, creates the loading dialog, installs the toolbar as the action
     * bar and routes each clickable entry to onClick. The tip dialog's gotoBind is sent to
     * QRcodeBind.
     */
    private void initView() {
        mAvatar = mBinding.avatar;
        mNickName = mBinding.nickName;
        mBoundFacebookAccount = mBinding.boundFbAccount;
        mFeedback = mBinding.feedback;
        mSettings = mBinding.settings;
        mdebug = mBinding.debug;
        mUpdate = mBinding.versionUpdate;
        mUpdateTip = mBinding.updateTip;
        mLogout = mBinding.logout;
        bindlist = mBinding.bindlist;
        mProgressDialog = ProgressDialogFactory.newInstance(mAppCompatActivity, mAppCompatActivity.getString(R.string.loading));
        mAppCompatActivity.setSupportActionBar(mBinding.toolbar);
        mBinding.userInfo.setOnClickListener(this);
        mBoundFacebookAccount.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mSettings.setOnClickListener(this);
        mdebug.setOnClickListener(this);
        mUpdate.setOnClickListener(this);
        mLogout.setOnClickListener(this);
        bindlist.setOnClickListener(this);
        mBinding.contactlist.setOnClickListener(this);
        mBinding.message.setOnClickListener(this);
        mBinding.setclock.setOnClickListener(this);
        bindTipDialog.setOnClickListener(new BindTipDialog.BindTipListener() {
            @Override
            public void gotoBind() {
                QRcodeBind();
            }
        });
    }

    /**
     * Opens the QR-code scanner when camera permission is already granted. Otherwise it only
     * requests the permission with request code 1000, and the scanner is not opened in this call.
     */
    private void QRcodeBind() {
        if (EasyPermissions.hasPermissions(mAppCompatActivity, Manifest.permission.CAMERA)) {
            Intent intent = new Intent();
            intent.setClass(mAppCompatActivity, QRcodeActivity2.class);
            mAppCompatActivity.startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(mAppCompatActivity, mAppCompatActivity.getString(R.string.app_camera_Permission), 1000, Manifest.permission.CAMERA);
        }
    }

    private void initDataBinding() {
        mBinding.setLifecycle(mFragment.getLifecycleObservable());
        mBinding.setViewModel(mViewModel);

        mViewModel.addCurrentUserInfoChangedCallback(mCurrentUserInfoChangedCallback);
        mViewModel.addUpdateTipChangedCallback(mUpdateTipChangedCallback);
        mViewModel.addRedTipChangedCallback(mRedTipChangedCallback);
        // mProgressDialogVisible was built in initData, which runs before this method.
        mViewModel.addProgressDialogVisibleChangedCallback(mProgressDialogVisible);
        // Hides the binding row on every change notification without reading the new value.
        mViewModel.addIsBindFacebookAccount(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mBoundFacebookAccount.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against each cached view. The first match wins, and
        // a view that matches none does nothing.
        if (mBinding.userInfo == v) {
            Intent intent = new Intent(mFragment.getContext(), SettingsActivity.class);
            mFragment.startActivity(intent);
        } else if (mBoundFacebookAccount == v) {
            mViewModel.bindFacebookAccount();
        } else if (mFeedback == v) {
            Intent intent = new Intent(mFragment.getContext(), FeedBackActivity.class);
            mFragment.startActivity(intent);
        } else if (mSettings == v) {
            Intent intent = new Intent(mFragment.getContext(), AppSettingsActivity.class);
            mFragment.startActivity(intent);
        } else if (mdebug == v) {
            // the debug entry has no action
        } else if (mLogout == v) {
            mViewModel.logout();
        } else if (mUpdate == v) {
            Intent intent = new Intent(mFragment.getContext(), AboutActivity.class);
            mFragment.startActivity(intent);
        } else if (bindlist == v) {
            // A bind token that is empty or only whitespace counts as unbound, so the tip dialog
            // is shown instead of the list. For example, "  " trims to "" and shows the dialog.
            if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                bindTipDialog.show();
            } else {
                Intent intent = new Intent(mFragment.getContext(), BindListActivity.class);
                mFragment.startActivity(intent);
            }

        } else if (mBinding.contactlist == v){
            // The contact list uses the same bind-token check as the bind list.
            if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                bindTipDialog.show();
            } else {
                Intent intent = new Intent(mFragment.getContext(), ContactActivity.class);
                mFragment.startActivity(intent);
            }

        } else if (mBinding.message == v){
            // Messages open without any bind-token check.
            Intent intent = new Intent(mFragment.getContext(), MessageActivity.class);
            mFragment.startActivity(intent);
        } else if (mBinding.setclock == v){

            // Alarm setup also requires a non-blank bind token, and otherwise falls back to the
            // tip dialog.
            if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getBindToken().trim())) {
                bindTipDialog.show();
            } else {
                Intent intent = new Intent(mFragment.getContext(), AlarmActivity.class);
                mFragment.startActivity(intent);
            }

        }
    }

}
