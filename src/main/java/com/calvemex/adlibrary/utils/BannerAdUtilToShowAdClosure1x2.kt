/*
 * Advances to the next step only when countDownAutoClose in the ad config is zero.
 */
package com.calvemex.adlibrary.utils

/** 自动关闭动作

 */
internal class BannerAdUtilToShowAdClosure1x2(private val util: BannerAdUtil) : () -> Unit {
    override fun invoke() {
        if (util.adConfig!!.countDownAutoClose == 0) util.mCallback.goToNext()
    }
}
