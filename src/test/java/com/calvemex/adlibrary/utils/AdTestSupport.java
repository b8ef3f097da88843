package com.calvemex.adlibrary.utils;

import android.content.Context;

import com.calvemex.adlibrary.AdApp;
import com.calvemex.adlibrary.AdApp_MembersInjector;
import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.di.AdAppModule;
import com.calvemex.adlibrary.di.AdAppModule_ProvideAppServiceApiFactory;
import com.calvemex.adlibrary.di.AdAppModule_ProvideDefaultRetrofitFactory;
import com.calvemex.adlibrary.di.AdAppModule_ProvideHttpClientFactory;
import com.calvemex.adlibrary.entity.AdConfig;
import com.calvemex.adlibrary.http.AppServiceRepo_Factory;
import com.calvemex.adlibrary.http.NetManager;
import com.calvemex.adlibrary.http.NetManager_Factory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mobi.obreto.base.common.logger.CfgIni;

/** The ad library as the app's Dagger graph joins it, with the ad server pointed at a closed loopback port. */
final class AdTestSupport {

    private AdTestSupport() {
    }

    static NetManager netManager(Context context) {
        try {
            File ini = new File(context.getExternalFilesDir(null), CfgIni.filename);
            Files.write(ini.toPath(), "[Url]\nadServer = http://127.0.0.1:9/\n".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        CfgIni.getInstance().init(context);
        AdAppModule module = new AdAppModule();
        return NetManager_Factory.create(AppServiceRepo_Factory.create(AdAppModule_ProvideAppServiceApiFactory.create(module,
                AdAppModule_ProvideDefaultRetrofitFactory.create(module, AdAppModule_ProvideHttpClientFactory.create(module))))).get();
    }

    /** The base of the app's Application chain, injected as the app's graph does before onCreate. */
    public static class TestAdApp extends AdApp {
        @Override
        public void onCreate() {
            AdApp_MembersInjector.injectNetManager(this, netManager(this));
            super.onCreate();
        }
    }

    static AdConfig config(String id, int adSource, int frequency, int showInterval, int limit) {
        return new AdConfig(id, id, adSource, "640*960", 1, 0, 3, 0, 5, frequency, 100, showInterval, limit, 1, 7, 0, 5, 0);
    }

    static List<AdConfig> configs(AdConfig... configs) {
        List<AdConfig> list = new ArrayList<>();
        for (AdConfig config : configs) {
            list.add(config);
        }
        return list;
    }

    /** Counts what the ad flow tells the screen. */
    static class RecordingCallback extends AdCallback {
        int loads;
        int goToNext;

        @Override
        public void load() {
            loads++;
        }

        @Override
        public void goToNext() {
            goToNext++;
        }
    }
}
