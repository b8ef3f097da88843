// Stand-in for the AnyThink/TopOn SDK (not served): a reward video that loads nothing (no fill).
package com.anythink.rewardvideo.api;

import android.app.Activity;

public class ATRewardVideoAd {
    private final String placementId;

    public ATRewardVideoAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public void load() {
    }

    public boolean isAdReady() {
        return false;
    }
}
