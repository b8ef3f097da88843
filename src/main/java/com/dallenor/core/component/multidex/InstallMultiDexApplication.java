package com.dallenor.core.component.multidex;

import android.content.Context;

import com.calvemex.adlibrary.AdApp;
import com.vallavan.support.multidex.InitializeCallback;
import com.vallavan.support.multidex.InstallMultiDexManager;

public class InstallMultiDexApplication extends AdApp implements InitializeCallback {
    private static InstallMultiDexManager mInstallMultiDexManager;

    public static InstallMultiDexManager getInstallMultiDexManager() {
        return mInstallMultiDexManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mInstallMultiDexManager = new InstallMultiDexManager(this);
        mInstallMultiDexManager.addInitializeCallback(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstallMultiDexManager.installMultiDex();
    }

    @Override
    public void initialize(Context context) {
    }
}
