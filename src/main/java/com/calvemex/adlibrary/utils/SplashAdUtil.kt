/*
 * Decides whether a splash ad should appear, then shows it either through the ATSplashAd SDK or as
 * an image fetched by the app and placed in a MoonAdLayout. initAd stores the activity, placement,
 * timeout, callback and layout, picks the config whose id is "splash" and runs configAd. configAd
 * applies adStatus and the frequency rule, and toShowAd then applies the splashAdTimes limit. For
 * adSource 1 the SDK ad is built lazily in loadAd, and its listener shows the ad with a skip
 * countdown once it has loaded. Other sources fetch a list off the main thread and show its first
 * item; paths that end the splash call mCallback.goToNext, and stages are reported through
 * NetManager.
 */
package com.calvemex.adlibrary.utils

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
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

class SplashAdUtil @Inject constructor() {

    private var TAG = "广告开屏"

    private var mCurrentPlacementId = ""
    private lateinit var mContext: Activity

    internal var adConfig: AdConfig? = null

    lateinit var splashAd: ATSplashAd

    /**
     * Given to the ATSplashAd constructor as its timeout; initAd replaces this 3000 default before
     * the SDK ad is built.
     */
    private var mTimeOut: Int = 3000

    lateinit var mCallback: AdCallback
    private lateinit var adLayout: MoonAdLayout

    @Inject
    lateinit var manager: NetManager

    /**
     * Must run before loadAd, showAd or showAdWithSkip, because they read the lateinit fields set
     * here. A null config list skips the splash at once. A list with no "splash" entry leaves
     * adConfig null, and configAd then falls through to goToNext.
     */
    fun initAd(
        context: Activity, placementId: String, timeOut: Int = 3000, callback: AdCallback,
        moonAdLayout: MoonAdLayout
    ) {
        mContext = context
        mCallback = callback
        mCurrentPlacementId = placementId
        mTimeOut = timeOut
        adLayout = moonAdLayout

        MMKVManageAd.adConfigList?.let {
            adConfig = it.firstOrNull { it.id == "splash" }
            configAd()
        } ?: callback.goToNext()

    }

    /**
     * Called from onAdShow. The host's show callback fires only when both countDown and
     * countDownAutoClose are 0. Raising splashAdTimes moves it toward the limit checked in
     * toShowAd, and resetting the interval counter restarts the frequency-3 wait.
     */
    internal fun showCallBack() {
        report(OperateType.SHOW)
        if (adConfig!!.countDown == 0 && adConfig!!.countDownAutoClose == 0) {
            mCallback.show(
                adConfig!!.countDownTime, adConfig!!.adSource
            )
        }
        MMKVManageAd.splashAdTimes++
        MMKVManageAd.splashAdIntervalTimes = 0
    }

    private fun configAd() {
        adConfig?.let {
            Log.d(TAG, "配置: 间隔次数 ${MMKVManageAd.splashAdIntervalTimes}")
            // An adStatus of 0 disables the splash entirely, whatever the frequency settings are.
            if (it.adStatus == 0) {
                mCallback.goToNext()
                return
            }
            // 1: always, 2: by probability, 3: once every showInterval times
            val show = when (it.frequency) {
                1 -> true
                2 -> CalculateUtil.getRandomBoolean(it.probability)
                // A counter of -1 shows immediately. With showInterval 2 after a reset to 0, the
                // first and second launches fail the check and count up to 1 and 2; the third
                // passes because 2 <= 2.
                3 ->
                    if (MMKVManageAd.splashAdIntervalTimes == -1 || it.showInterval <= MMKVManageAd.splashAdIntervalTimes) {
                        true
                    } else {
                        MMKVManageAd.splashAdIntervalTimes++
                        false
                    }
                else -> {
                    false
                }
            }
            Log.d(TAG, "显示: $show")
            if (show) {
                toShowAd()
            } else {
                mCallback.goToNext()
            }

        } ?: mCallback.goToNext()
    }

    /**
     * Does nothing until splashAd exists, which is why initTopOn calls it right after building the
     * SDK ad.
     */
    fun setAdWidthAndHeight(width: Int, height: Int) {
        val extra: MutableMap<String, Any> = HashMap()
        extra["key_width"] = width
        extra["key_height"] = height
        if (this::splashAd.isInitialized) {
            splashAd.setLocalExtra(extra)
        }
    }

    /**
     * Builds splashAd only on the first call. Later calls reuse that instance, which keeps the
     * placement, timeout and listener from the first build.
     */
    fun loadAd() {
        if (this::splashAd.isInitialized) {
            toLoad()
        } else {
            initTopOn()
            toLoad()
        }
    }

    /**
     * Needs splashAd to be built already. The load callback is skipped if initAd never set
     * mCallback.
     */
    fun toLoad() {
        splashAd.loadAd()
        report(OperateType.LOAD)
        if (this::mCallback.isInitialized) {
            mCallback.load()
        }
    }

    private fun initTopOn() {
        // 创建开屏广告展示类
        splashAd = ATSplashAd(
            mContext, mCurrentPlacementId, object : ATSplashAdListener {
                override fun onAdLoaded(isTimeout: Boolean) {
                    Log.i(
                        TAG, "onAdLoaded---------isTimeout:" + isTimeout
                    )
                    // LOAD_SUCCESS is reported even for a load that finished after the timeout. In
                    // that case nothing is shown, since the timeout path has already moved on.
                    report(OperateType.LOAD_SUCCESS)
                    if (isTimeout) return
                    mCallback.loaded()
                    // Setting either countdown flag to 1 forces a 5-second skip timer; otherwise
                    // countDownTime is used. For example, a countDownTime of 3 becomes 3000 ms in
                    // showAdWithSkip.
                    val delay = if (adConfig!!.countDown == 1 || adConfig!!.countDownAutoClose == 1) {
                        5
                    } else {
                        adConfig!!.countDownTime
                    }
                    showAdWithSkip(delay)
                }

                // Load timeouts and no-fill errors both move on without sending a report.
                override fun onAdLoadTimeout() {
                    Log.i(TAG, "onAdLoadTimeout---------")
                    mCallback.goToNext()
                }

                override fun onNoAdError(adError: AdError) {
                    Log.i(
                        TAG, "onNoAdError---------:" + adError.fullErrorInfo
                    )
                    mCallback.goToNext()
                }

                override fun onAdShow(entity: ATAdInfo) {
                    Log.i(TAG, "onAdShow---------:$entity")
                    showCallBack()
                }

                override fun onAdClick(entity: ATAdInfo) {
                    Log.i(TAG, "onAdClick---------:$entity")
                    report(OperateType.CLICK)
                    mCallback.click()
                }

                // Moves the host on first, then clears the layout's callback.
                override fun onAdDismiss(
                    entity: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo?
                ) {
                    Log.i(TAG, "onAdDismiss---------:$entity")
                    mCallback.goToNext()
                    adLayout.removeCallback()
                }
            }, mTimeOut
        )
        //添加局部配置
        setAdWidthAndHeight(adLayout.width, adLayout.height)
    }

    /**
     * Shows the SDK ad in the whole layout without a skip view. When the ad isn't ready it returns
     * silently, unlike showAdWithSkip, which calls goToNext.
     */
    fun showAd() {
        if (this::splashAd.isInitialized) {
            if (splashAd.isAdReady) {
                if (this::adLayout.isInitialized) {

                    adLayout.beVisible()
                    val scene = "moon_splash_ad_show_1"
                    ATSplashAd.entryAdScenario(null, scene)

                    //展示广告
                    splashAd.show(mContext, adLayout)
                } else {
                    Log.e(TAG, "adLayout error---------")
                }
            }
        } else {
            ToastUtils.toast("please initAd at first")
        }
    }

    fun showAdWithSkip(countDownTime: Int) {
        if (this::splashAd.isInitialized) {
            if (splashAd.isAdReady) {
                if (this::adLayout.isInitialized) {
                    adLayout.beVisible()
                    //展示广告
                    adLayout.clAdContainer.beVisible()
                    adLayout.tvClose.beVisible()
                    val scene = "moon_splash_ad_show_1"
                    ATSplashAd.entryAdScenario(mCurrentPlacementId, scene)
                    // The skip info lasts countDownTime * 1000 ms, ticks every 1000 ms and uses
                    // tvClose as its skip view; for example, a countDownTime of 5 gives 5000 ms.
                    splashAd.show(
                        mContext, adLayout.clAdContainer, ATSplashSkipInfo(adLayout.tvClose,
                            1000L * countDownTime,
                            1000L,
                            object : ATSplashSkipAdListener {
                                override fun onAdTick(coutDownTime: Long, progress: Long) {
                                    mCallback.adTick(progress)
                                }

                                // The layout's own text timer starts only when the SDK reports
                                // support for a custom skip view.
                                override fun isSupportCustomSkipView(support: Boolean) {
                                    if (support) {
                                        adLayout.startTvTimer(countDownTime)
                                    }
                                }
                            })
                    )
                } else {
                    Log.e(TAG, "adLayout error---------")
                    mCallback.goToNext()
                }
            } else {
                Log.e(TAG, "adLayout noready---------")
                mCallback.goToNext()
            }
        } else {
            ToastUtils.toast("please initAd at first")
        }
    }


    private fun toShowAd() {
        // showCallBack counts every display in splashAdTimes. With a limit of 3, the fourth launch
        // skips straight to goToNext.
        if (MMKVManageAd.splashAdTimes < adConfig!!.limit) {
            Log.d(TAG, "限制: true")
            if (adConfig!!.adSource == 1) {
                loadAd()
            } else {
                // The fetch runs on IO and the layout work resumes on Main. A null or empty result
                // is treated as a failed request.
                CoroutineScope(Dispatchers.Main).launch {
                    val source = withContext(Dispatchers.IO, SplashAdUtilToShowAdSourcesClosure1x1(this@SplashAdUtil))
                    val bean = source?.firstOrNull()
                    if (bean == null) {
                        mCallback.goToNext()
                        report(OperateType.REQUEST_FAIL)
                    } else {
                        report(OperateType.REQUEST_SUCCESS)
                        report(OperateType.LOAD)
                        adLayout.beVisible()
                        adLayout.showIvAd(bean)
                        // A countDown of 1 uses the layout's default timer; otherwise the
                        // configured countdown and close times are passed to it.
                        if (adConfig!!.countDown == 1)
                            adLayout.startTvTimer()
                        else
                            adLayout.startTvTimer(
                                adConfig!!.countDownTime, adConfig!!.countDownCloseTime
                            )
                        // The layout's jump action ends the splash through the host callback.
                        adLayout.jumpListener = {
                            mCallback.goToNext()
                        }
                        adLayout.imageLoadedListener = SplashAdUtilToShowAdClosure1x2(this@SplashAdUtil)
                        adLayout.imageLoadedErrorListener = SplashAdUtilToShowAdClosure1x3(this@SplashAdUtil)
                        adLayout.imageClickListener = SplashAdUtilToShowAdClosure1x4(this@SplashAdUtil)
                    }

                }
            }
        } else {
            mCallback.goToNext()
            Log.d(TAG, "限制: false")
        }
    }

    /**
     * Detaches the SDK listeners. The instance itself is kept, so a later loadAd reuses it with
     * those listeners still cleared.
     */
    fun clearSplashAd() {
        if (this::splashAd.isInitialized) {
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null);
        }
    }

    /**
     * Each report carries adConfig's adSource and id with the operation value, so adConfig must be
     * set before any stage reports.
     */
    fun report(type: OperateType) {
        Log.d(TAG, "report: ${type.key}")
        Report(
            adConfig!!.adSource, adConfig!!.id, type.value
        ).let {
            manager.report(it)
        }

    }
}
