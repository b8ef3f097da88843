// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
package com.anythink.core.common.net;

import com.anythink.core.api.AdError;

public interface HttpLoadListener {
    void onLoadStart(int reqCode);

    void onLoadFinish(int reqCode, Object result);

    void onLoadError(int reqCode, String msg, AdError adError);

    void onLoadCanceled(int reqCode);
}
