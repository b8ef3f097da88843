/*
 * Wraps SplashAdUtil as a no-argument callback that reports LOAD_SUCCESS first and only then calls
 * showCallBack.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.OperateType

internal class SplashAdUtilToShowAdClosure1x2(private val splashAdUtil: SplashAdUtil) : () -> Unit {

    override fun invoke() {
        splashAdUtil.report(OperateType.LOAD_SUCCESS)
        splashAdUtil.showCallBack()
    }
}
