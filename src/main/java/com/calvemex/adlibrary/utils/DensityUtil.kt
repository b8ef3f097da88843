package com.calvemex.adlibrary.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 *  @Description : 设备屏幕换算
 */

private val metrics: DisplayMetrics = Resources.getSystem().displayMetrics

/** 屏幕宽 px */
val screenWidth = metrics.widthPixels

/** 屏幕高 px */
val screenHeight = metrics.heightPixels

/** dp*/
val Float.dp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)

/** dp*/
val Int.dp: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics).toInt()

/** sp*/
val Float.sp: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)

/** sp*/
val Int.sp: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), metrics).toInt()


/** px转 dp*/
val Number.px2dp: Int get() = (toFloat() / metrics.density).toInt()

/** px转 sp*/
val Number.px2sp: Int get() = (toFloat() / metrics.scaledDensity).toInt()

/** 原值为px*/
val Number.px: Number get() = this
