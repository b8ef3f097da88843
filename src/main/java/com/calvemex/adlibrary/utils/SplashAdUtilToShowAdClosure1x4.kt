/*
 * A no-argument callback that reports a CLICK operation through SplashAdUtil each time it runs.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.OperateType

internal class SplashAdUtilToShowAdClosure1x4(private val splashAdUtil: SplashAdUtil) : () -> Unit {

    override fun invoke() {
        splashAdUtil.report(OperateType.CLICK)
    }
}
