// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// The SDK's context and app id, as ATSDK.init recorded them.
package com.anythink.core.common.base;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ATSDK.getContext();
    }

    public String getAppId() {
        return ATSDK.getAppId();
    }
}
