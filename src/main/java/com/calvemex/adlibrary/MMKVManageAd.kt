package com.calvemex.adlibrary

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvemex.adlibrary.entity.AdConfig
import com.tencent.mmkv.MMKV

internal object MMKVManageAd {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private val gson: Gson = Gson()
    private const val KEY_AD_CONFIGS = "key_ad_configs"

    //开屏
    private const val KEY_SPLASH_AD_TIMES = "key_splash_ad_times"
    private const val KEY_SPLASH_AD_INTERVAL_TIMES = "key_splash_ad_interval_times"
    private const val KEY_SPLASH_AD_CONFIG = "key_splash_ad_config"

    //定位插屏
    private const val KEY_INTERSTITIAL_AD_TIMES_LOCATION = "key_interstitial_ad_times_location"
    private const val KEY_INTERSTITIAL_AD_INTERVAL_TIMES_LOCATION =
        "key_interstitial_ad_interval_times_location"

    //足迹插屏
    private const val KEY_INTERSTITIAL_AD_TIMES_FOOTPRINT = "key_interstitial_ad_times_footprint"
    private const val KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FOOTPRINT = "key_interstitial_ad_interval_times_footprint"

    //频次插屏
    private const val KEY_INTERSTITIAL_AD_TIMES_FREQUENCY = "key_interstitial_ad_times_frequency"
    private const val KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FREQUENCY =
        "key_interstitial_ad_interval_times_frequency"

    //好友横幅
    private const val KEY_BANNER_AD_TIMES_FRIEND = "key_banner_ad_times_friend"
    private const val KEY_BANNER_AD_INTERVAL_TIMES_FRIEND = "key_banner_ad_interval_times_friend"

    //我的横幅
    private const val KEY_BANNER_AD_TIMES_MINE = "key_banner_ad_times_mine"
    private const val KEY_BANNER_AD_INTERVAL_TIMES_MINE = "key_banner_ad_interval_times_mine"

    //AID
    private const val KEY_AID = "key_AID"


    private const val KEY_LAST_AD_TIME = "key_last_ad_time"
    private const val KEY_CONCUR = "key_concur"
    var AID: String?
        get() = mmkv.decodeString(KEY_AID)
        set(value) {
            mmkv.encode(KEY_AID, value)
        }

    var adConfigList: List<AdConfig>?
        get() {
            val json = mmkv.decodeString(KEY_AD_CONFIGS)
            return try {
                gson.fromJson(json, object : TypeToken<List<AdConfig?>?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(value) {
            mmkv.encode(KEY_AD_CONFIGS, if (value == null) null else gson.toJson(value))
        }

    //开屏
    var splashAdTimes: Int
        get() = mmkv.decodeInt(KEY_SPLASH_AD_TIMES, 0)
        set(value) {
            mmkv.encode(KEY_SPLASH_AD_TIMES, value)
        }

    var splashAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_SPLASH_AD_INTERVAL_TIMES, -1)
        set(value) {
            mmkv.encode(KEY_SPLASH_AD_INTERVAL_TIMES, value)
        }

    //定位插屏
    var locationInterstitialAdTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_TIMES_LOCATION, 0)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_TIMES_LOCATION, value)
        }
    var locationInterstitialAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_LOCATION, -1)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_LOCATION, value)
        }


    //好友横幅
    var friendBannerAdTimes: Int
        get() = mmkv.decodeInt(KEY_BANNER_AD_TIMES_FRIEND, 0)
        set(value) {
            mmkv.encode(KEY_BANNER_AD_TIMES_FRIEND, value)
        }

    var friendBannerAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_BANNER_AD_INTERVAL_TIMES_FRIEND, -1)
        set(value) {
            mmkv.encode(KEY_BANNER_AD_INTERVAL_TIMES_FRIEND, value)
        }

    //足迹插屏
    var footprintInterstitialAdTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_TIMES_FOOTPRINT, 0)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_TIMES_FOOTPRINT, value)
        }

    var footprintInterstitialAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FOOTPRINT, -1)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FOOTPRINT, value)
        }

    //为自己的横幅
    var mineBannerAdTimes: Int
        get() = mmkv.decodeInt(KEY_BANNER_AD_TIMES_MINE, 0)
        set(value) {
            mmkv.encode(KEY_BANNER_AD_TIMES_MINE, value)
        }

    var mineBannerAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_BANNER_AD_INTERVAL_TIMES_MINE, -1)
        set(value) {
            mmkv.encode(KEY_BANNER_AD_INTERVAL_TIMES_MINE, value)
        }

    //频次插屏
    var frequencyInterstitialAdTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_TIMES_FREQUENCY, -1)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_TIMES_FREQUENCY, value)
        }

    var frequencyInterstitialAdIntervalTimes: Int
        get() = mmkv.decodeInt(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FREQUENCY, -1)
        set(value) {
            mmkv.encode(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FREQUENCY, value)
        }

    //是否并发
    var concur: Boolean
        get() = mmkv.decodeBool(KEY_CONCUR, false)
        set(value) {
            mmkv.encode(KEY_CONCUR, value)
        }


    var lastAdTime: Long
        get() =
            mmkv.decodeLong(KEY_LAST_AD_TIME, 0L)
        set(value) {
            mmkv.encode(KEY_LAST_AD_TIME, value)
        }


    fun clearAdCache() {
        //开屏
        mmkv.remove(KEY_SPLASH_AD_TIMES)
        mmkv.remove(KEY_SPLASH_AD_INTERVAL_TIMES)
        //定位插屏
        mmkv.remove(KEY_INTERSTITIAL_AD_TIMES_LOCATION)
        mmkv.remove(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_LOCATION)
        //好友横幅
        mmkv.remove(KEY_BANNER_AD_TIMES_FRIEND)
        mmkv.remove(KEY_BANNER_AD_INTERVAL_TIMES_FRIEND)
        //足迹插屏
        mmkv.remove(KEY_INTERSTITIAL_AD_TIMES_FOOTPRINT)
        mmkv.remove(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FOOTPRINT)
        //为自己的横幅
        mmkv.remove(KEY_BANNER_AD_TIMES_MINE)
        mmkv.remove(KEY_BANNER_AD_INTERVAL_TIMES_MINE)
        //频次插屏

        mmkv.remove(KEY_INTERSTITIAL_AD_TIMES_FREQUENCY)
        mmkv.remove(KEY_INTERSTITIAL_AD_INTERVAL_TIMES_FREQUENCY)
    }

    var splashAdConfig: AdConfig?
        get() = mmkv.decodeParcelable(
            KEY_SPLASH_AD_CONFIG, AdConfig::class.java
        )
        set(value) {
            mmkv.encode(KEY_SPLASH_AD_CONFIG, value)
        }


}
