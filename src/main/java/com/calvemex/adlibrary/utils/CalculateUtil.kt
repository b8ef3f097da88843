/*
 * Gives a percent-chance coin flip and builds ad image download URLs.
 */
package com.calvemex.adlibrary.utils

import android.util.Log
import mobi.obreto.base.common.logger.CfgIni

import kotlin.random.Random

/**
 *  @Description : 概率
 */
object CalculateUtil {
    /**
     * 随机一个概率值，若该值小于 参数[percent] 则为true
     * @param percent 0-100
     */
    fun getRandomBoolean(percent: Int): Boolean {
        var resultB = false
        // Percents outside 0..100 return false. The draw lies in [0, 100), so 0 never passes, 100
        // always passes, and 30 passes when the draw is below 30.
        if (percent in 0..100) {
            val randRange = Random(System.currentTimeMillis()).nextDouble() * 100
            Log.d("广告概率", "概率随机值:$randRange,概率百分值：$percent ")
            if (randRange < percent) {
                resultB = true
            }
        }
        return resultB
    }

    fun getDownLoadUrl(path: String): String {
        return CfgIni.getInstance().getValue("Url", "adServer", "http://api.adservice.example/") + "api/configOperate/image?path=$path"
    }
}
