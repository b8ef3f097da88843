package com.dallenor.app;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.lanvinor.tihochat.base.TihoChatApplication;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.valnovia.chat.sdk.ChatSdkClient;
import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.shadows.ShadowContentResolver;

import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.provider.DBManager;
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
        newProcess();
        super.attachBaseContext(base);
    }

    /** The app's content providers are made with its context before its onCreate, as on a device. Robolectric makes a
     * provider on its first use with RuntimeEnvironment.application, which is null between two tests' Applications: a
     * thread of an earlier test's app that used the chat store in that window left a provider with no context, which
     * this test's app then used. */
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
                for (String authority : info.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /** LeakCanary's activity watcher is not registered: the tests keep the screens they finished, to read them, as a
     * device does not, and its heap analysis needs the support library, which no registry here serves. */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        if (!callback.getClass().getName().startsWith("com.squareup.leakcanary")) {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    /** The app's statics start empty, as in a new process: the chat store (its database helper, which kept an earlier
     * test's database, and its conversations), the video SDK's call client (an earlier app's, destroyed at its test's
     * end, goes on trying to sign in again, 3 s apart, through them), the video SDK itself and its media singletons
     * (an earlier app's, had its destroy failed half-way, would fail every later destroy) and the main screen's bound
     * devices (the same uids on each test's stand-in). */
    private static void newProcess() {
        try {
            for (Class<?> cls : new Class<?>[]{DBManager.class, ITConversationManager.class}) {
                java.lang.reflect.Field instance = cls.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            for (java.lang.reflect.Field instance : new java.lang.reflect.Field[]{
                    PhoneManager.class.getDeclaredField("phoneManager"), ChatSdkClient.class.getDeclaredField("sdkClient"),
                    MoonVideoSDK.class.getDeclaredField("moonVideoSDK"),
                    SingletonManager.class.getDeclaredField("singletonManager")}) {
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TihoChatMainActivity.bindInfoList = new ArrayList<>();
        TihoChatMainActivity.bindInfoHashMap = new HashMap<>();
    }
}
