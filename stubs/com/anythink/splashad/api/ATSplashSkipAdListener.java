// Stand-in for the AnyThink/TopOn SDK (not served): the custom skip view's countdown callbacks.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);

    void isSupportCustomSkipView(boolean support);
}
