/*
 * Resizes the ad layout to its measured width while keeping the ratio held in size.
 */
package com.calvemex.adlibrary.utils

import java.util.concurrent.atomic.AtomicReference

/** 调整layout大小

 */
internal class BannerAdUtilToShowAdClosure1x1(private val util: BannerAdUtil, private val size: AtomicReference<List<String>?>) : () -> Unit {

    override fun invoke() {
        val params = util.adLayout.layoutParams
        params.width = util.adLayout.measuredWidth
        // size is [width, height]: a 1080 px width with 640x100 gives 1080*100/640 = 168, using
        // integer division.
        params.height = util.adLayout.measuredWidth * size.get()!![1].toInt() / size.get()!![0].toInt()
        util.adLayout.layoutParams = params
    }
}
