/*
 * Ad configuration record that can be sent through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle fields in exactly the same order, or every later value is
 * read into the wrong field. The two nullable Int fields, carousel and closeable, are written as a
 * 0/1 presence flag, followed by the value only when present.
 */
package com.calvemex.adlibrary.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 广告配置信息
 */
data class AdConfig(
    var id: String,  // 广告唯一id
    val adPosition: String,//广告位置
    val adSource: Int,  // 广告来源
    val adSize: String?,   // 广告尺寸
    val adType: Int,  // 广告类型
    val carousel: Int?,   // 是否循环滚动
    val carouselInterval: Int, // 广告间隔
    var closeable: Int?,    // 是否可关闭
    var countDownCloseTime: Int,   // 广告关闭时间（S）
    var frequency: Int,   // 投放频率
    var probability: Int, //轮询的概率
    var showInterval: Int,   // 展示间隔
    var limit: Int,   // 限量
    var adStatus: Int,    // 广告状态
    var tid: Int,
    var countDown:Int,
    var countDownTime:Int, // 倒计时时间s
    var countDownAutoClose: Int, // 广告是否自动关闭
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(adPosition)
        dest.writeInt(adSource)
        // adSize may be null; writeString stores null, and readString returns it as null.
        dest.writeString(adSize)
        dest.writeInt(adType)
        // For example, carousel = 5 writes 1 then 5, while null writes only 0, so the reader
        // consumes one int and skips the value.
        if (carousel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carousel)
        }
        dest.writeInt(carouselInterval)
        if (closeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(closeable!!)
        }
        dest.writeInt(countDownCloseTime)
        dest.writeInt(frequency)
        dest.writeInt(probability)
        dest.writeInt(showInterval)
        dest.writeInt(limit)
        dest.writeInt(adStatus)
        dest.writeInt(tid)
        dest.writeInt(countDown)
        dest.writeInt(countDownTime)
        dest.writeInt(countDownAutoClose)


    }

    class Creator : Parcelable.Creator<AdConfig> {
        override  fun createFromParcel(`in`: Parcel): AdConfig {

            // Arguments follow writeToParcel's order; the !! on the first two strings throws if id
            // or adPosition comes back null.
            return AdConfig(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString(),
                `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt()
            )

        }

        override   fun newArray(size: Int): Array<AdConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdConfig> = Creator()
    }
}
