/*
 * Callable that reports a CLICK operation through the banner utility's report method.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.OperateType

/** 点击操作上报

 */
internal class BannerAdUtilToShowAdClosure1x4(private val util: BannerAdUtil) : () -> Unit {
    override fun invoke() {
        util.report(OperateType.CLICK)
    }
}
