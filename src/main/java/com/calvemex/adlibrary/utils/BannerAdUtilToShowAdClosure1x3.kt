/*
 * Callable that simply advances the banner callback to its next step.
 */
package com.calvemex.adlibrary.utils

/** 去下一步的动作

 */
internal class BannerAdUtilToShowAdClosure1x3(private val util: BannerAdUtil) : () -> Unit {
    override fun invoke() {
        util.mCallback.goToNext()
    }
}
