/*
 * One carousel item: image address, click-through link and display time. It is parcelled as two
 * strings and an int, and read back in the same order.
 */
package com.calvemex.adlibrary.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 广告图片实体类
 */
data class AdImage(
    var imageUrl: String,// 图片链接
    var linkUrl: String, // 广告跳转链接url
    var showTime: Int)// 轮播时，每个图片时间间隔
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(linkUrl)
        parcel.writeInt(showTime)
    }

    class Creator : Parcelable.Creator<AdImage> {
        override fun createFromParcel(parcel: Parcel): AdImage {
            // Reads imageUrl, linkUrl, showTime in write order; !! throws if either string was
            // null.
            return AdImage(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdImage> = Creator()
    }


}
