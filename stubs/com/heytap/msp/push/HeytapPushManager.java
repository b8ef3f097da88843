// Plain stand-in for a phone maker's push SDK (not served by any registry here; the vendor push service is a device
// service this machine does not have): the members FactoryUtils.initPush calls. Nothing registers, so no push token
// ever arrives.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, org.json.JSONObject extras,
                                ICallBackResultService callback) {
        // the OPPO push service is not on this device
        callback.onError(-1, "OPPO push service not available");
    }
}
