package com.dallenor.core.component.application;

import android.app.Application;
import android.content.Context;

import com.dallenor.core.component.multidex.InstallMultiDexApplication;

import mobi.obreto.base.common.logger.CfgIni;

public class BaseApplication extends InstallMultiDexApplication {
    private static Application mInstance;

    public static Application getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mInstance = this;
        // server addresses (ProtoConstant) are read from config.ini
        CfgIni.getInstance().init(this);
    }
}
