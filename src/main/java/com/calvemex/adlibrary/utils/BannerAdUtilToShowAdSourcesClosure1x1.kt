/*
 * Suspend callable that fetches the ad images for the current config's tid from the utility's
 * manager; adConfig must already be set, and the scope is ignored.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.AdImage

import kotlinx.coroutines.CoroutineScope

/** 广告图片 资源加载器 负责加载远程广告图片资源

 */
internal class BannerAdUtilToShowAdSourcesClosure1x1(private val util: BannerAdUtil) : suspend (CoroutineScope) -> List<AdImage>? {

    override suspend fun invoke(scope: CoroutineScope): List<AdImage>? = util.manager.getSource(util.adConfig!!.tid)

}
