/*
 * Decides whether an interstitial ad should appear for a configured placement, then either loads
 * one through the ATInterstitial SDK or shows an image ad inside a MoonAdLayout. initAd stores the
 * activity, callback, layout and placement and picks the AdConfig by id. configAd applies the
 * on/off switch and the frequency rule, toShowAd applies the per-id display limit, and
 * showOrLoadAd branches on adSource. Display and interval counters kept in MMKVManageAd are shared
 * across instances; configAd and showCallBack change them. Each step sends an OperateType event
 * through NetManager.
 */
package com.calvemex.adlibrary.utils

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.calvemex.adlibrary.AdCallback
import com.calvemex.adlibrary.MMKVManageAd
import com.calvemex.adlibrary.entity.AdConfig
import com.calvemex.adlibrary.entity.OperateType
import com.calvemex.adlibrary.entity.Report
import com.calvemex.adlibrary.extensions.beVisible
import com.calvemex.adlibrary.http.NetManager
import com.calvemex.adlibrary.view.MoonAdLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdUtil @Inject constructor() {
    private var TAG = "广告插屏"

    /**
     * Set only by initAd; initTopOn and showAd read it, so initAd must run before loadAd or
     * showAd.
     */
    private lateinit var mContext: Activity
    lateinit var interstitialAd: ATInterstitial
    private lateinit var adLayout: MoonAdLayout
    @Inject
    lateinit var manager : NetManager
    private var mCurrentPlacementId = ""  // 存储当前正在请求的 placementId
    lateinit var mCallback : AdCallback

    //Display conditions
    internal var ownAdLoaded = false
    /**
     * Together with ownAdLoaded, lets onOwnAdShow fire showCallBack at most once per instance;
     * nothing clears it.
     */
    private var haveRunShow = false

    /**
     * Chosen by id in initAd, or null when no entry matches; toShowAd, showCallBack and report
     * dereference it with !!.
     */
    internal var adConfig : AdConfig? = null

    fun initAd(context: Activity, placementId: String, callback : AdCallback,moonAdLayout : MoonAdLayout,adId : String){
        mContext = context
        mCallback = callback
        mCurrentPlacementId = placementId
        adLayout = moonAdLayout
        // apply returns the list itself, so the fallback runs only when adConfigList is null; a
        // list without a matching id reaches configAd with a null adConfig and ends in goToNext
        // there.
        MMKVManageAd.adConfigList?.apply {
            adConfig = firstOrNull {
                it.id == adId
            }
            configAd()
        }?: kotlin.run {
            callback.goToNext()
        }
    }

    //Detailed configuration
    fun configAd(){
        adConfig?.apply {
            Log.d(TAG, "配置:")
            // adStatus 0 leaves before any counter changes.
            if (adStatus == 0){
                // 未开启广告
                mCallback.goToNext()
                return
            }
            var showAd = false
            // frequency 1 always shows and 2 uses a random decision from probability. 3 uses a
            // per-id interval counter. Any other value, or an unlisted id under 3, leaves showAd
            // false.
            when (frequency){
                1->{
                    showAd = true
                }
                2->{
                    showAd =  CalculateUtil.getRandomBoolean(probability)
                }

                3->{
                    when (id) {
                        "location_interstitial" -> {
                            // A counter of -1 shows at once; otherwise the ad shows once the skips
                            // since the last show reach showInterval. With showInterval 2, the
                            // counter goes from 0 (skip) to 1 (skip) to 2, where 2 <= 2 shows, so
                            // one call in three shows.
                            showAd = if (MMKVManageAd.locationInterstitialAdIntervalTimes != -1){
                                showInterval <= MMKVManageAd.locationInterstitialAdIntervalTimes
                            }else{
                                true
                            }
                            if (!showAd){
                                MMKVManageAd.locationInterstitialAdIntervalTimes += 1
                            }
                        }

                        "footmark_interstitial" -> {
                            // Same interval rule; the footmark and frequency ids each keep their
                            // own counter.
                            showAd = if (MMKVManageAd.footprintInterstitialAdIntervalTimes != -1){
                                showInterval <= MMKVManageAd.footprintInterstitialAdIntervalTimes
                            }else{
                                true
                            }
                            if (!showAd){
                                MMKVManageAd.footprintInterstitialAdIntervalTimes += 1
                            }
                        }

                        "frequency_interstitial" -> {
                            showAd = if (MMKVManageAd.frequencyInterstitialAdIntervalTimes != -1){
                                showInterval <= MMKVManageAd.frequencyInterstitialAdIntervalTimes
                            }else{
                                true
                            }
                            if (!showAd){
                                MMKVManageAd.frequencyInterstitialAdIntervalTimes += 1
                            }
                        }
                    }
                }
            }
            Log.d(TAG, "显示: $showAd")
            if (showAd){
                toShowAd()
            }else{
                mCallback.goToNext()
            }
        }?: kotlin.run {
            mCallback.goToNext()
        }

    }

    /**
     * The map is filled from screenWidth and screenHeight under key_width and key_height. It is
     * applied only once interstitialAd exists.
     */
    fun setAdWidthAndHeight(width: Int, height: Int) {
        val localParams: HashMap<String, Any> = HashMap()
        localParams["key_width"] = screenWidth
        localParams["key_height"] = screenHeight
        if (::interstitialAd.isInitialized){
            interstitialAd.setLocalExtra(localParams)
        }

    }

    /**
     * The first call builds the ATInterstitial and its listener, which needs mContext,
     * mCurrentPlacementId and adLayout from initAd.
     */
    fun loadAd() {
        if (::interstitialAd.isInitialized){
            toLoad()
        }else{
            initTopOn()
            toLoad()
        }
    }

    /**
     * Needs interstitialAd already built. The LOAD report also needs adConfig.
     */
    fun toLoad(){
        interstitialAd.load()
        report(OperateType.LOAD)
        if (::mCallback.isInitialized){
            mCallback.load()
        }
    }
    private fun initTopOn(){
        (ATInterstitial(mContext, mCurrentPlacementId)).apply {
            interstitialAd = this
            // 设置广告监听回调
            setAdListener(object : ATInterstitialListener{
                // A successful load goes straight on to showAd.
                override fun onInterstitialAdLoaded() {
                    Log.i(TAG, "onAdLoaded---------")
                    report(OperateType.LOAD_SUCCESS)
                    mCallback.loaded()
                    showAd()
                }

                override fun onInterstitialAdLoadFail(adError: AdError) {
                    Log.i(TAG, "onNoAdError---------:${adError.fullErrorInfo}")
                    mCallback.goToNext()
                }

                override fun onInterstitialAdClicked(entity: ATAdInfo) {
                    Log.i(TAG, "onAdClick---------:${entity}")
                    report(OperateType.CLICK)
                    mCallback.click()
                }

                override fun onInterstitialAdShow(entity: ATAdInfo) {
                    Log.i(TAG, "onAdShow---------:${entity}")
                    showCallBack()
                }

                // Closing a shown SDK ad is what lets the caller continue.
                override fun onInterstitialAdClose(entity: ATAdInfo) {
                    Log.i(TAG, "onAdDismiss---------:${entity}")
                    mCallback.goToNext()
                }

                override fun onInterstitialAdVideoStart(entity: ATAdInfo) {

                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo) {

                }

                override fun onInterstitialAdVideoError(entity: AdError) {

                }

            })
            //设置广告宽高，单位pixel
            val width = adLayout.width
            setAdWidthAndHeight(width, adLayout.height)
        }
    }

    /**
     * An own image ad counts as shown only after its image has loaded. The flag stops repeated
     * load callbacks from counting twice.
     */
    fun onOwnAdShow(){
        if (!haveRunShow && ownAdLoaded) {
            haveRunShow = true
            showCallBack()
        }
    }

    //显示广告
    private fun toShowAd(){
        // Per-id cap: with limit 3 and a stored count of 3, 3 < 3 is false and the caller moves
        // on. Ids outside the three listed never show.
        val showAd = when(adConfig!!.id){
            "location_interstitial"->{
                MMKVManageAd.locationInterstitialAdTimes < adConfig!!.limit
            }

            "footmark_interstitial"->{
                MMKVManageAd.footprintInterstitialAdTimes < adConfig!!.limit
            }

            "frequency_interstitial"->{
                MMKVManageAd.frequencyInterstitialAdTimes < adConfig!!.limit
            }

            else -> false
        }
        Log.d(TAG, "限制: $showAd")
        if (showAd){
            showOrLoadAd()
        }else{
            mCallback.goToNext()
        }
    }

    private fun showOrLoadAd(){
        // Any value other than 1 loads an image ad into adLayout.
        if (adConfig!!.adSource == 1) {  // 1：topOn
            loadAd()
        } else {
            // The source lookup runs on IO, and the layout is updated back on Main. A null or
            // empty result ends with goToNext and REQUEST_FAIL.
            CoroutineScope(Dispatchers.Main).launch {
                val adSource = withContext(Dispatchers.IO, InterstitialAdUtilToShowAdSourcesClosure1x1(this@InterstitialAdUtil))

                if (adSource?.firstOrNull() == null) {
                    mCallback.goToNext()
                    report(OperateType.REQUEST_FAIL)
                } else {
                    report(OperateType.REQUEST_SUCCESS)
                    report(OperateType.LOAD)

                    adLayout.beVisible()
                    val imgEntity = adSource.first()
                    adLayout.showIvRoundAd(imgEntity)

                    // Only a loaded image is reported as LOAD_SUCCESS and leads on to the show
                    // report.
                    adLayout.imageLoadedListener = {
                        report(OperateType.LOAD_SUCCESS)
                        ownAdLoaded = true
                        onOwnAdShow()
                    }

                    adLayout.imageLoadedErrorListener = {
                        mCallback.goToNext()
                    }

                    adLayout.imageClickListener = {
                        report(OperateType.CLICK)
                    }
                }
            }
        }
    }

    fun showAd() {
        if (::interstitialAd.isInitialized){
            // If the ad is not ready, nothing happens and the callback is not told.
            if (interstitialAd.isAdReady) {
                ATInterstitial.entryAdScenario(
                    null,
                    "moon_interstitial_ad_show_1"
                )
                interstitialAd.show(mContext)
            }
        }else{
            ToastUtils.toast("please initAd at first")
        }
    }

    //Show broadcasts
    internal fun showCallBack(){
        report(OperateType.SHOW)
        adConfig!!.apply {
            // countDown 0 picks the show overload that carries the countdown settings; any other
            // value sends only adSource.
            if (countDown == 0){
                mCallback.show(countDownTime,countDownAutoClose,countDownCloseTime,adSource)
            }else{
                mCallback.show(adSource)
            }

            // Each show raises the display count that toShowAd checks and resets the interval
            // counter to 0, which restarts the interval rule in configAd.
            when (id) {
                "location_interstitial" -> {
                    MMKVManageAd.locationInterstitialAdTimes += 1
                    MMKVManageAd.locationInterstitialAdIntervalTimes = 0
                }
                "footmark_interstitial" ->{
                    MMKVManageAd.footprintInterstitialAdTimes += 1
                    MMKVManageAd.footprintInterstitialAdIntervalTimes = 0
                }
                "frequency_interstitial" ->{
                    MMKVManageAd.frequencyInterstitialAdTimes += 1
                    MMKVManageAd.frequencyInterstitialAdIntervalTimes = 0
                }
            }
        }
    }

    //Statistical broadcast
    fun report(type: OperateType) {
        Log.d(TAG, "report: ${type.key}")
        // Each event carries the config's adSource and id plus the type's value; adConfig must be
        // non-null here.
        val report = Report(adConfig!!.adSource,adConfig!!.id, type.value)
        manager.report(report)
    }
}
