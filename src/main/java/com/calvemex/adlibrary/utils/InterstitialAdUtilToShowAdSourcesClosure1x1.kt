/*
 * Exposes the ad source lookup as a suspend function object that takes a CoroutineScope and
 * returns a list of ad images.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.AdImage

import kotlinx.coroutines.CoroutineScope

// Loads the ad sources for the configured tid.
internal class InterstitialAdUtilToShowAdSourcesClosure1x1(
    private val util: InterstitialAdUtil
) : suspend (CoroutineScope) -> List<AdImage>? {
    /**
     * adConfig must be set before this runs, because the !! operator throws NullPointerException
     * when it is null.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AdImage>? =
        util.manager.getSource(util.adConfig!!.tid)
}
