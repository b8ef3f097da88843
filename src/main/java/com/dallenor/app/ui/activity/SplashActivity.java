package com.dallenor.app.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.SplashAdUtil;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.mvvm.viewmodel.ISplashViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.SplashViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.multidex.InstallMultiDexApplication;
import com.dallenor.core.component.multidex.callback.SplashCallback;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;
import com.vallavan.support.component.app.TmAppCompatActivity;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.util.List;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.ui.activity.UserDirectionsActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Splash screen. It waits for the multidex install, pauses for one second, then requests the
 * splash ad if the agreement was accepted, or shows the agreement dialog if not. init() then hands
 * control to the view model.
 */
public class SplashActivity extends TmAppCompatActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * This is created during construction, before onCreate, and is tied to the activity's
     * lifecycle observable.
     */
    private final TmLifecycleHandler mHandler = createHandler();

    private ISplashViewModel viewModel;
    private boolean resumebyotherActivity = false;
    private boolean loadwillbeshow = false;
    boolean isAderror = false;
    FrameLayout container;

    ShowAgreementDialog showAgreementDialog;

    @Inject
    SplashAdUtil splashAdUtil;

    public Handler getHandler() {
        return mHandler;
    }

    private TmLifecycleHandler createHandler() {
        return new TmLifecycleHandler(getLifecycleObservable());
    }

    private View splashrl;
    private MoonAdLayout moonAdLayout;
    /**
     * A plain main-looper handler that only carries the delayed ad-dismiss task. It is cleared in
     * onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so splashAdUtil is set before startAnimation can run below, since
        // the animation's end callback uses it.
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashrl = findViewById(R.id.splash_rl);
        moonAdLayout = findViewById(R.id.moon_ad_layout);
        // If the install is still running, the delay and ad start wait for SplashCallback.
        // Otherwise the delay starts now.
        if (!InstallMultiDexApplication.getInstallMultiDexManager().isCompleted()) {
            SplashCallback splashCallback = new SplashCallback(this);
            InstallMultiDexApplication.getInstallMultiDexManager()
                    .addInstallCompleteCallback(splashCallback);
        } else {
            startAnimation();
        }

        // Sizes the ad container. Landscape uses 90% of the width and the full height. Portrait
        // uses the full width and 85% of the height, so 1080x1920 gives a height of 1632. Any
        // other orientation is treated as portrait and locked to it.
        container = (FrameLayout) this.findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels
                * 0.9);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels
                    * 0.85);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels
                    * 0.85);
        }

    }

    public void startAnimation(){
        // A no-op fade used only as a one-second delay before continuing
        AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The ad is requested only after the agreement is accepted. Otherwise the user
                // must first answer the dialog.
                if (GSPSharedPreferences.getInstance().getAgreement()) {
                    splashAdUtil.initAd(SplashActivity.this, AdConst.INSTANCE.getPLACEMENT_ID_SPLASH_ALL(),
                            5000, adCallback,moonAdLayout);
                } else {
                    showAgreementDialog();
                }
            }
        });
        splashrl.startAnimation(animation);
    }

    /**
     * The dialog can't be cancelled, so one of its buttons must be used. Only confirm continues to
     * init(). Cancel just shows a toast.
     */
    private void showAgreementDialog() {
        showAgreementDialog = new ShowAgreementDialog();
        showAgreementDialog.setCancelable(false);
        showAgreementDialog.setAgreementClickListener(new ShowAgreementDialog.AgreementClickListener() {
            @Override
            public void confirmClick() {
                init();
            }

            @Override
            public void cancelClick() {
                ToastUtils.showLong(R.string.agreement_cancle_tip);
            }

            @Override
            public void jumpClick(int type) {
                // Opens the directions page, and the clicked type goes in the "type" extra.
                Intent intentMain = new Intent(SplashActivity.this, UserDirectionsActivity.class);
                intentMain.putExtra("type", type);
                SplashActivity.this.startActivity(intentMain);
            }
        });
        this.showAgreementDialog.show(getSupportFragmentManager(), "showAgreementDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for phone state, then storage, then runs init(). Request codes 1000 and 1001 must match
     * the checks in onPermissionsGranted and onPermissionsDenied.
     */
    public void initPermissions() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {

            EasyPermissions.requestPermissions(this, getString(R.string.app_Phone_Permission), 1000, Manifest.permission.READ_PHONE_STATE);
        } else {
            initStore();
        }
    }

    public void initStore() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_Storage_Permission), 1001, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions needs the raw result passed to it so the granted and denied callbacks
        // below fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        // The view model exists only once init() has run, so it is released only in that case.
        if (this.viewModel != null) {
            this.viewModel.removelogintypeCallback(this.loginCallback);

            this.viewModel.unbind();
        }
        super.onDestroy();
        splashAdUtil.clearSplashAd();
        // Drops any pending delayed init from the ad callback so it can't run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Any property change on the view model moves on to the next page.
     */
    private Observable.OnPropertyChangedCallback loginCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {

            SplashActivity.this.viewModel.nextPage();
        }
    };

    /**
     * Both paths hide the ad layer and call init(). Type 2 waits s seconds first, so s=3 delays by
     * 3000 ms.
     */
    AdCallback adCallback = new AdCallback(){

        @Override
        public void goToNext() {
            super.goToNext();
            moonAdLayout.setVisibility(View.GONE);
            SplashActivity.this.init();
        }

        @Override
        public void show(int s, int type) {
            super.show(s, type);
            if(type==2){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moonAdLayout.setVisibility(View.GONE);
                        SplashActivity.this.init();
                    }
                }, s*1000L);
            }
        }
    };

    /**
     * The view model is created, bound and subscribed only once. Later calls only rerun
     * initData(). The device-info flag is set on the first run.
     */
    public void init() {
        Logger.d("init    start");
        if (this.viewModel == null) {

            this.viewModel = new SplashViewModel(this);
            this.viewModel.bind();
            this.viewModel.addlogintypeCallback(this.loginCallback);

            this.viewModel.initData();

            if (!GSPSharedPreferences.getInstance().isRecordedDeviceInfo()) {

                GSPSharedPreferences.getInstance().setIsRecordedDeviceInfo(true);
            }
        } else {
            this.viewModel.initData();
        }
    }

    /**
     * Granting phone state moves on to storage, and granting storage moves on to init().
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            initStore();
        }
        if (requestCode == 1001) {
            init();
        }
    }

    /**
     * The positive button sets resumebyotherActivity and opens this app's system settings page.
     * The negative button does nothing.
     */
    public void showAlwayDeniedDialog(String perm) {
        AlertDialogUtils.showNormalAlert(this, SplashActivity.this.getString(R.string.permission_tip), perm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface diaInter, int i) {
                SplashActivity.this.resumebyotherActivity = true;
                SplashActivity.this.startActivity(StartActivityUtil.getAppDetailSettingIntent(SplashActivity.this));
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dilInter, int i) {
            }
        }, false);
    }

    /**
     * A denial still moves the chain forward, but only when the denied list holds the permission
     * asked for with that code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1000) {
            for (String perm : perms) {
                if (perm.equals(Manifest.permission.READ_PHONE_STATE)) {
                    initStore();
                }
            }
        }
        if (requestCode == 1001) {
            for (String perm : perms) {
                if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    init();
                }
            }
        }
    }
}
