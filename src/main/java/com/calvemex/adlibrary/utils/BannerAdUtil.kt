/*
 * Decides whether a banner slot should show an ad, then shows it either as a TopOn ATBannerView or
 * as the library's own images inside MoonAdLayout. initAd picks the slot's AdConfig from the
 * cached list, configAd applies the on/off switch and the frequency rule, and toShowAd applies the
 * per-slot show limit and branches on adSource. Show and interval counters for "my_banner" and
 * "details_banner" live in MMKVManageAd rather than in this object, and showCallBack updates them.
 * Whenever the ad is skipped or fails, mCallback.goToNext hands control back to the caller. initAd
 * must run first, because later calls read the context, callback, layout and config it stores.
 */
package com.calvemex.adlibrary.utils

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.calvemex.adlibrary.AdCallback
import com.calvemex.adlibrary.MMKVManageAd
import com.calvemex.adlibrary.entity.AdConfig
import com.calvemex.adlibrary.entity.OperateType
import com.calvemex.adlibrary.entity.Report
import com.calvemex.adlibrary.extensions.beGone
import com.calvemex.adlibrary.extensions.beVisible
import com.calvemex.adlibrary.extensions.onGlobalLayout
import com.calvemex.adlibrary.http.NetManager
import com.calvemex.adlibrary.view.MoonAdLayout
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerAdUtil @Inject constructor() {

    private var TAG = "广告Banner"

    @Inject
    lateinit var manager: NetManager
    private var mCurrentPlacementId = ""
    /**
     * Null when no cached config has the requested id, and configAd then skips the ad. Most other
     * methods dereference it with !!, so they must run only after a config was found.
     */
    internal var adConfig: AdConfig? = null
    private lateinit var mContext: Activity
    /**
     * Created lazily by initTopOn on the first loadAd, and reused after that.
     */
    private lateinit var bannerAd: ATBannerView
    lateinit var mCallback: AdCallback ////广告加载回调
    internal lateinit var adLayout: MoonAdLayout  //广告布局
    /**
     * Set once the own-source images are placed in the layout; onOwnAdShow waits for it.
     */
    private var ownAdLoaded: Boolean = false
    /**
     * Makes onOwnAdShow report the show at most once per instance; nothing clears it.
     */
    private var haveRunShow: Boolean = false

    /////初始化
    fun initAd(
        context: Activity,
        placementId: String,
        callback: AdCallback,
        moonAdLayout: MoonAdLayout,
        adId: String
    ) {
        mContext = context
        mCallback = callback
        mCurrentPlacementId = placementId
        adLayout = moonAdLayout

        // A null list means nothing is cached, so the slot is skipped. A list without a matching
        // id leaves adConfig null, and configAd skips it as well.
        val adConfigList = MMKVManageAd.adConfigList
        if (adConfigList != null) {
            adConfig = adConfigList.find { it.id == adId }

            Log.d(TAG, "初始化: $adId")

            configAd()
        } else {
            callback.goToNext()
        }


    }

    fun configAd() {
        if (adConfig != null) {
            Log.d(TAG, "配置 ${adConfig!!.id} ")

            ///////////////判断广告开关状态是否打开/////////////////
            if (adConfig!!.adStatus == 0) {
                mCallback.goToNext()
                return
            }

            /////////////////判断频率是否允许展示////////////////////
            val flag = when (adConfig!!.frequency) {
                0 -> {
                    //全部不展示
                    false
                }

                1 -> {
                    //全部展示
                    true
                }

                2 -> {
                    //按照指定比例展示
                    CalculateUtil.getRandomBoolean(adConfig!!.probability)
                }

                // Counts passes skipped since the last show. showCallBack resets the counter to 0
                // and each refused pass adds 1, so with showInterval 2 the passes after a show are
                // 0 (skip, becomes 1), 1 (skip, becomes 2), then 2 (show). A counter of -1 means
                // nothing is cached yet, and the ad is shown.
                3 -> {
                    var displayAd = false
                    // Only the two known slot ids have counters; any other id leaves displayAd
                    // false.
                    when (adConfig!!.id) {
                        "my_banner" -> {
                            //我主页广告
                            val ad = if (MMKVManageAd.mineBannerAdIntervalTimes != -1) {
                                (adConfig!!.showInterval <= MMKVManageAd.mineBannerAdIntervalTimes)
                            } else {
                                //还没有缓存的值 刚开始默认展示
                                true
                            }
                            if (ad) {
                                displayAd = true
                            } else {
                                //不允许展示更新缓存的数据
                                MMKVManageAd.mineBannerAdIntervalTimes = MMKVManageAd.mineBannerAdIntervalTimes + 1
                            }
                        }

                        "details_banner" -> {
                            //详情页发现页广告
                            val ad = if (MMKVManageAd.friendBannerAdIntervalTimes != -1) {
                                (adConfig!!.showInterval <= MMKVManageAd.friendBannerAdIntervalTimes)
                            } else {
                                //还没有缓存的值 刚开始默认展示
                                true
                            }
                            if (ad) {
                                displayAd = true
                            } else {
                                //不允许展示更新缓存的数据
                                MMKVManageAd.friendBannerAdIntervalTimes = MMKVManageAd.friendBannerAdIntervalTimes + 1
                            }
                        }

                    }
                    displayAd
                }

                else -> {
                    // Unknown frequency values never show the ad.
                    false
                }
            }

            Log.d(TAG, "显示: $flag")

            if (flag) {
                toShowAd()
            } else {
                mCallback.goToNext()
            }
        } else {
            mCallback.goToNext()
        }
    }

    /////设置广告宽高
    fun setAdWidthAndHeight(width: Int, height: Int) {
        // Measured size is only valid after layout, so the work waits for onGlobalLayout. Height
        // comes from the width at a 6.4 ratio, e.g. 1080 px wide gives 168 px (168.75 truncated by
        // toInt).
        adLayout.onGlobalLayout {

            val adWidth = adLayout.measuredWidth
            val adHeight = (adLayout.measuredWidth / 6.4f).toInt()

            val mapLocal = HashMap<String, Any>()
            mapLocal["key_width"] = adWidth
            mapLocal["key_height"] = adHeight
            // Before loadAd creates the banner there is nothing to configure, so the extras are
            // dropped.
            if (::bannerAd.isInitialized) {
                bannerAd.setLocalExtra(mapLocal)
            }
        }
    }


    ////加载广告
    fun loadAd() {
        // The banner view and its listener are built on the first call only; later calls just load
        // again.
        if (::bannerAd.isInitialized) {
            toLoad()
        } else {
            initTopOn()
            toLoad()
        }

    }

    /**
     * Needs bannerAd to exist, which loadAd guarantees. The load result arrives through the
     * listener set in initTopOn, not here.
     */
    fun toLoad() {
        bannerAd.loadAd()
        report(OperateType.LOAD)
        if (::mCallback.isInitialized) {
            mCallback.load()
        }
    }

    /**
     * Reads mContext and mCurrentPlacementId, so initAd must have run before.
     */
    private fun initTopOn() {
        bannerAd = ATBannerView(mContext)
        bannerAd.setPlacementId(mCurrentPlacementId)
        bannerAd.setBannerAdListener(object : ATBannerListener {
            // A successful load goes straight to showAd, so callers don't show the banner
            // themselves.
            override fun onBannerLoaded() {
                Log.i(TAG, "onAdLoaded---------")
                report(OperateType.LOAD_SUCCESS)
                mCallback.loaded()

                showAd()
            }

            // A failed load hands control back without sending a report.
            override fun onBannerFailed(adError: AdError) {
                Log.i(TAG, "onNoAdError---------:" + adError.fullErrorInfo)

                mCallback.goToNext()
            }

            override fun onBannerAutoRefreshed(entity: ATAdInfo) {
            }

            override fun onBannerAutoRefreshFail(entity: AdError) {
            }

            override fun onBannerClicked(entity: ATAdInfo) {
                Log.i(TAG, "onAdClick---------:$entity")
                report(OperateType.CLICK)
                mCallback.click()
            }

            // Third-party impressions go through the same showCallBack as own ads, so both update
            // the same counters.
            override fun onBannerShow(entity: ATAdInfo) {
                Log.i(TAG, "onAdShow---------:$entity")
                showCallBack()

            }


            // Closing tears the banner down before control moves on to the caller.
            override fun onBannerClose(entity: ATAdInfo) {
                Log.i(TAG, "onAdDismiss---------:$entity")
                dismiss()
                mCallback.goToNext()

            }
        })
    }


    fun dismiss() {
        adLayout.removeAllViews()//先移除广告
        bannerAd.destroy() //销毁广告
        adLayout.beGone()
    }

    private fun toShowAd() {
        // Caps shows per slot: the count raised in showCallBack must stay below limit, e.g. limit
        // 3 allows a show while the count is 0, 1 or 2. Unknown ids are never shown.
        val flag = when (adConfig!!.id) {
            "my_banner" -> {
                //主播自己主页广告
                (MMKVManageAd.mineBannerAdTimes < adConfig!!.limit)
            }

            "details_banner" -> {
                //详情页发现页广告
                (MMKVManageAd.friendBannerAdTimes < adConfig!!.limit)
            }

            else -> {
                false
            }
        }

        Log.d(TAG, "限制: $flag")

        if (flag) {
            // Source 1 uses the TopOn banner; any other source shows the library's own images.
            if (adConfig!!.adSource == 1) {
                loadAd()
            } else {
                // Sources are obtained on the IO dispatcher while the view work stays on the main
                // thread; a null result counts as a failed request.
                CoroutineScope(Dispatchers.Main).launch {
                    val sources = withContext(
                        Dispatchers.IO,
                        BannerAdUtilToShowAdSourcesClosure1x1(this@BannerAdUtil)
                    )

                    if (sources != null) {
                        adLayout.beVisible()

                        if (!adConfig!!.adSize.isNullOrEmpty()) {
                            val sizes = AtomicReference<List<String>?>()
                            // adSize is split on "*" and the parts go to a closure that runs once
                            // the layout has been measured.
                            sizes.set(adConfig!!.adSize!!.split("*"))

                            adLayout.onGlobalLayout(
                                BannerAdUtilToShowAdClosure1x1(
                                    this@BannerAdUtil,
                                    sizes
                                )
                            )
                        }

                        // Own-source ads report request success, load and load success in one
                        // pass, around placing the images in the layout.
                        report(OperateType.REQUEST_SUCCESS)

                        report(OperateType.LOAD)

                        val carousel = adConfig!!.carousel
                        adLayout.showViewPager(sources, carousel, adConfig!!.carouselInterval)

                        report(OperateType.LOAD_SUCCESS)

                        // The show itself is reported later through onOwnAdShow, not here.
                        ownAdLoaded = true
                        // With closeable 0, countDown 1 shows the close button at once, while
                        // other values start a countdown that ends in endListener.
                        if (adConfig!!.closeable != null && adConfig!!.closeable == 0) {
                            if (adConfig!!.countDown == 1) {
                                adLayout.ivClose2.beVisible()
                            } else {
                                val countDownTime = adConfig!!.countDownTime
                                adLayout.startTvTimer2(countDownTime, adConfig!!.countDownCloseTime)
                                adLayout.endListener = BannerAdUtilToShowAdClosure1x2(this@BannerAdUtil)
                            }

                            adLayout.jumpListener = BannerAdUtilToShowAdClosure1x3(this@BannerAdUtil)
                        }

                        adLayout.imageClickListener = BannerAdUtilToShowAdClosure1x4(this@BannerAdUtil)
                    } else {
                        ///请求失败

                        mCallback.goToNext()
                        report(OperateType.REQUEST_FAIL)
                    }
                }
            }
        } else {
            mCallback.goToNext()
        }
    }

    fun onOwnAdShow() {
        // Both checks are needed: the own ad must already be in the layout, and the show is
        // reported at most once.
        if (!haveRunShow && ownAdLoaded) {
            haveRunShow = true
            showCallBack()
        }
    }

    /////展示广告
    fun showAd() {
        // Requires loadAd to have created the banner; otherwise only a toast is shown.
        if (::bannerAd.isInitialized) {
            adLayout.beVisible()
            adLayout.onGlobalLayout {


                val adWidth = adLayout.measuredWidth
                val adHeight = (adLayout.measuredWidth / 6.4f).toInt()

                val mapLocal = HashMap<String, Any>()
                mapLocal["key_width"] = adWidth
                mapLocal["key_height"] = adHeight
                bannerAd.setLocalExtra(mapLocal)


                // The banner gets the measured width and a height at the 6.4 ratio, e.g. 720 px
                // gives 112 px, and is added to the container only after layout has run.
                bannerAd.layoutParams = FrameLayout.LayoutParams(adWidth, adHeight)
                adLayout.clAdContainer.beVisible()
                adLayout.clAdContainer.addView(bannerAd)
            }
        } else {
            ToastUtils.toast("please initAd at first")
        }
    }

    private fun showCallBack() {
        report(OperateType.SHOW)
        // Every show calls show(adSource); when countDown and countDownAutoClose are both 0, a
        // second show call also passes countDownTime.
        mCallback.show(adConfig!!.adSource)

        if (adConfig!!.countDown == 0) if (adConfig!!.countDownAutoClose == 0) mCallback.show(
            adConfig!!.countDownTime, adConfig!!.adSource
        )

        Log.d(TAG, "三方广告showCallBack: ${adConfig!!.id}")

        //////更新缓存的值
        when (adConfig!!.id) {
            "my_banner" -> {
                // The show count feeds the limit check in toShowAd, and resetting the interval
                // counter to 0 restarts the frequency 3 spacing.
                MMKVManageAd.mineBannerAdTimes = MMKVManageAd.mineBannerAdTimes + 1
                MMKVManageAd.mineBannerAdIntervalTimes = 0
            }

            "details_banner" -> {
                MMKVManageAd.friendBannerAdTimes = MMKVManageAd.friendBannerAdTimes + 1
                MMKVManageAd.friendBannerAdIntervalTimes = 0
            }

        }
    }

    fun report(type: OperateType) {
        Log.d(TAG, "report: ${type.key}")
        // Needs adConfig set; each report carries the ad source, slot id and operation value and
        // is handed to NetManager.
        val report = Report(adConfig!!.adSource, adConfig!!.id, type.value)
        manager.report(report)
    }
}
