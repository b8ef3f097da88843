/*
 * A suspend function object that asks the SplashAdUtil manager for the image list that belongs to
 * the current ad config's tid.
 */
package com.calvemex.adlibrary.utils

import com.calvemex.adlibrary.entity.AdImage
import kotlinx.coroutines.CoroutineScope

// Loads the ad images for the configured tid.
internal class SplashAdUtilToShowAdSourcesClosure1x1(
    private val splashAdUtil: SplashAdUtil
) : suspend (CoroutineScope) -> List<AdImage>? {

    /**
     * The scope argument is not used, and adConfig must be set before this runs or the !! throws.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AdImage>? =
        splashAdUtil.manager.getSource(splashAdUtil.adConfig!!.tid)
}
