/*
 * Decides where the app goes after the splash screen. initData reads the stored account state: an
 * empty uid, a failed user load, no network or a failed cached sign-in each lead to
 * startGuideActivity(true), and a successful cached sign-in leads to startGuideActivity(false). On
 * a first start that method opens the guide activity with the flag. Otherwise it stores the flag
 * and sets loginType to true, which notifies the activity, and nextPage, once called, routes to
 * sign-in when the flag is true or to the main screen when it is false.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISplashViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.login.CacheLoginEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.dallenor.core.mvvm.ViewModel;
import com.lanvinor.tihochat.entity.AdInfo;
import com.lanvinor.tihochat.ui.activity.SplashGuideActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import javax.inject.Inject;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.NetworkUtils;

public class SplashViewModel extends ViewModel<SplashActivity> implements ISplashViewModel {

    @Inject
    IAccountLogic accountLogic;

    @Inject
    NormalDataLogicImpl normalDataLogic;

    /**
     * Stays null until startAdActivity sets it to true, and nextPage does nothing while it is null
     * or false.
     */
    private ObservableField<Boolean> loginType;

    /**
     * True means the user must sign in, and false means the cached sign-in succeeded.
     */
    private boolean islogin;

    /**
     * Delay in milliseconds for the Runnable posted by startWelcomeActivity.
     */
    private static final int DELAY_TIME = 200;

    public SplashViewModel(SplashActivity container) {
        super(container);
        // Fills the @Inject fields through the application component right away, so they are set
        // before onAttach or initData runs.
        DaggerApplication.getAppComponent().inject(this);
    }


    @Override
    protected void onAttach() {
        loginType = new ObservableField<>();
    }


    @Override
    public void initData() {
        // An account state of 2 clears the stored preferences before the uid is read.
        if (GSPSharedPreferences.getInstance().getAccountState() == 2) {
            GSPSharedPreferences.getInstance().clean();
        }
        final String uid = GSPSharedPreferences.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            startGuideActivity(true);
            return;
        }

        accountLogic.loadCurrentUser(uid, new ProxyLogicCallBack<FriendEntity>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(FriendEntity result) {
                // The token is read from preferences when the callback runs, not when initData
                // started.
                loginWithCache(uid, GSPSharedPreferences.getInstance().getToken());
            }

            @Override
            protected void onProxyError(Object errorResult) {
                startGuideActivity(true);
            }
        });
    }

    @Override
    public void addlogintypeCallback(Observable.OnPropertyChangedCallback callback) {
        loginType.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removelogintypeCallback(Observable.OnPropertyChangedCallback callback) {
        loginType.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void nextPage() {
        if(null !=loginType.get()&&loginType.get()){
            if(islogin){
                startLogin();
            }else{
                startMain();
            }
        }
    }



    private void loginWithCache(String uid, String token) {
        // Without a network the cached sign-in is not tried, and the user is sent on as needing to
        // sign in.
        if (NetworkUtils.isNetworkAvailable(getContainer())) {
            CacheLoginEntity entity = new CacheLoginEntity(uid, token);
            accountLogic.signIn(entity, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
                @Override
                protected void onProxySuccess(Void result) {
                    startGuideActivity(false);
                }

                @Override
                protected void onProxyError(Object errorResult) {
                    startGuideActivity(true);
                }
            });
        } else {
            startGuideActivity(true);
        }

    }


    private void startGuideActivity(boolean isLogin) {

        // Any stored value other than 212L counts as a first start. The value is written before
        // the guide is launched, so later starts go to startAdActivity.
        if(GSPSharedPreferences.getInstance().isFirstStart()!=212L){
            GSPSharedPreferences.getInstance().setFirstStart(212L);
            Intent intent = new Intent(getContainer(), SplashGuideActivity.class);
            intent.putExtra("islogin", isLogin);
            getContainer().startActivity(intent);
            getContainer().finish();
        }else{
            startAdActivity(isLogin);
        }

    }

    private void startAdActivity(boolean islogin) {
        this.islogin=islogin;

        // ObservableField notifies only when its value changes, so a second set(true) on the same
        // field reaches no callback.
        loginType.set(true);
    }

    private void startLogin() {
        Intent intent = new Intent();
        intent.setClass(getContainer(), SignInActivity.class);
        getContainer().startActivity(intent);
        getContainer().finish();

    }

    private void startMain() {
        Intent intent = new Intent();
        intent.setClass(getContainer(), TihoChatMainActivity.class);
        getContainer().startActivity(intent);
        getContainer().finish();
    }

    private void startWelcomeActivity() {
        getContainer().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getContainer(), SignInActivity.class);
                getContainer().startActivity(intent);
                getContainer().finish();
            }
        }, DELAY_TIME);
    }

    private boolean showAdInfo(AdInfo adInfo) {
        if(null==adInfo){
            return false;
        }
       long time=System.currentTimeMillis();
       // Returns true only when now lies within [start, expire], both ends included; e.g. with
       // start 1000 and expire 2000, now 2000 gives true and now 2001 gives false.
       if(time<adInfo.getStartdate()||time>adInfo.getExpiredate()){
           return false;
       }else{
           return true;
       }


    }
}
