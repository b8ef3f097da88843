/*
 * Starts loading a reward video ad through the AnyThink SDK for a given activity and placement ID.
 */
package com.calvemex.adlibrary.utils

import android.app.Activity

import com.anythink.rewardvideo.api.ATRewardVideoAd

class RewardAdUtil {
    fun loadRewardVideoAd(activity: Activity, rewardTopOnPlacementID: String) {
        ATRewardVideoAd(activity, rewardTopOnPlacementID).load()
    }
}
