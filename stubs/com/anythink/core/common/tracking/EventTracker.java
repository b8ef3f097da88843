// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// Logs the tracking event the SDK would send to its tracking server (not reached here).
package com.anythink.core.common.tracking;

import android.util.Log;

public class EventTracker {

    public static void trackExtraTask(String content, int result, int cap, int count) {
        Log.i("anythink", "extraTask " + content + " result:" + result + " cap:" + cap + " count:" + count);
    }
}
