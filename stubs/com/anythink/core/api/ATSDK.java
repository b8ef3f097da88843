// Stand-in for the AnyThink/TopOn SDK (not served): init/start only record the app keys; no ad network is reached.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    private static Context context;
    private static String appId;
    private static String appKey;
    private static boolean started;
    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context ctx, String id, String key) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = id;
        appKey = key;
    }

    public static void start() {
        started = true;
    }

    public static String getAppId() {
        return appId;
    }

    public static Context getContext() {
        return context;
    }

    /** Where the ad classes report their load result: on the main thread, later, as the real SDK does. */
    public static void reportNoFill(String placementId, NoFillCallback callback) {
        AdError error = AdError.noFill(placementId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onNoFill(error));
    }

    public interface NoFillCallback {
        void onNoFill(AdError error);
    }
}
