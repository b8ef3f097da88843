package com.dallenor.app;

import android.content.Context;
import android.provider.Settings;

import com.lanvinor.tihochat.base.TihoChatApplication;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.io.File;

import mobi.obreto.base.common.logger.CfgIni;
import standin.server.StandInServers;

/**
 * The app's own Application (TihoChatApplication and its whole chain), with the stand-in servers started and
 * config.ini written where CfgIni reads it before the chain reads any server address.
 */
public class StandInApp extends TihoChatApplication {
    static StandInServers servers;

    @Override
    protected void attachBaseContext(Context base) {
        try {
            servers = new StandInServers().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        File ini = new File(base.getExternalFilesDir(null), CfgIni.filename);
        servers.writeConfig(ini);
        // LeakCanary keeps the watcher of this JVM's first Application and refuses a second install: forget it, as a
        // new process would
        LeakCanaryInternals.installedRefWatcher = null;
        // a device has an ANDROID_ID (SystemUtils.getDeviceId hashes it); Robolectric's is null
        Settings.Secure.putString(base.getContentResolver(), Settings.Secure.ANDROID_ID, "5ec0nd0ne5tandin");
        super.attachBaseContext(base);
    }
}
