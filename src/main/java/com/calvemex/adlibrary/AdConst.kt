/*
 * Holds fixed ad position keys, scenario names and the app ID, along with settable SDK credentials
 * and placement IDs. The const values never change. The var values can be reassigned at run time,
 * and configs stays null until something assigns it.
 */
package com.calvemex.adlibrary

import com.calvemex.adlibrary.entity.AdConfig

object AdConst {
    const val APP_ID: String = "900003"
    const val SPLASH: String = "splash"
    const val LOCATION_INTERSTITIAL: String = "location_interstitial"
    const val FRIEND_BANNER: String = "details_banner"
    const val FOOTPRINT_INTERSTITIAL: String = "footmark_interstitial"
    const val FREQUENCY_INTERSTITIAL: String = "frequency_interstitial"
    const val MY_BANNER: String = "my_banner"
    /**
     * initAd reads these two when it runs, so they must be assigned before the SDK is started.
     */
    var topOnAppID: String = "YOUR_TOPON_APP_ID"
    var topOnAppKey: String = "YOUR_TOPON_APP_KEY"
    var PLACEMENT_ID_SPLASH_ALL = "YOUR_PLACEMENT_ID_SPLASH_ALL"
    var PLACEMENT_ID_INTERSTITIAL_LOCATION = "YOUR_PLACEMENT_ID_INTERSTITIAL_LOCATION"


    var PLACEMENT_ID_INTERSTITIAL_FOOTPRINT = "YOUR_PLACEMENT_ID_INTERSTITIAL_FOOTPRINT"


    var PLACEMENT_ID_INTERSTITIAL_FREQUENCY = "YOUR_PLACEMENT_ID_INTERSTITIAL_FREQUENCY"

    var PLACEMENT_ID_BANNER_MY = "YOUR_PLACEMENT_ID_BANNER_MY"

    var PLACEMENT_ID_BANNER_FRIEND = "YOUR_PLACEMENT_ID_BANNER_FRIEND"
    /**
     * Null until assigned; nothing in this object sets it.
     */
    var configs: List<AdConfig>? = null


    const val SPLASH_AD_SCENARIO = "moon_splash_ad_show_1"
    const val INTERSTITIAL_AD_SCENARIO = "moon_interstitial_ad_show_1"

}
