package com.calvemex.adlibrary.entity

/**
 * @Description: 自有广告素材
 */
data class Source(
    val adImage: List<AdImage>?
)
