/*
 * A no-argument callback that passes each call on to goToNext on SplashAdUtil's mCallback.
 */
package com.calvemex.adlibrary.utils

internal class SplashAdUtilToShowAdClosure1x3(private val splashAdUtil: SplashAdUtil) : () -> Unit {

    override fun invoke() {
        splashAdUtil.mCallback.goToNext()
    }
}
