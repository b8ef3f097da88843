/*
 * Sets up the ad stack only in the app's main process: it starts storage and toasts, makes sure a
 * device ID exists, resets the daily ad counters, and may start the ad SDK before asking for
 * remote config on an IO coroutine. State is shared through the companion: onCreate sets `app`,
 * and initAd reads it, so initAd must not run before onCreate. The haveInit flag means the SDK
 * starts at most once, whether initAd runs from here or from elsewhere later. netManager must be
 * injected before the coroutine reads it, or the lateinit access throws.
 */
package com.calvemex.adlibrary

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.anythink.core.api.ATSDK
import com.calvemex.adlibrary.http.NetManager
import com.calvemex.adlibrary.utils.AIDUtil
import com.calvemex.adlibrary.utils.COUNTYRY
import com.calvemex.adlibrary.utils.DateUtils
import com.calvemex.adlibrary.utils.ToastUtils
import com.calvemex.adlibrary.utils.country
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AdApp : Application() {
    /**
     * The only read of this field is inside the IO coroutine launched at the end of onCreate.
     */
    @Inject
    lateinit var netManager: NetManager

    companion object {
        /**
         * Assigned only when onCreate runs in the main process, so reading it from another process
         * throws because it was never set.
         */
        lateinit var app: AdApp
        var haveInit = false

        //初始化广告
        fun initAd() {
            if (!haveInit) {
                // The flag is set before the SDK calls, so a later call returns early even if init
                // throws.
                haveInit = true
                //关闭SDK log
                ATSDK.setNetworkLogDebug(false)
                //初始化SDK
                ATSDK.init(app, AdConst.topOnAppID, AdConst.topOnAppKey)
                ATSDK.start()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("广告", "不是一个线程: ")
        // Processes with another name return here, so none of the setup below runs in them. A null
        // name, from an empty process list or no pid match, also returns.
        if (getCurrentProcessName() != packageName) return
        app = this
        // From API 28, each process that uses WebView needs its own data directory, so a process
        // whose name differs from the package gets a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Must come before the first use of MMKVManageAd, because that object calls
        // MMKV.defaultMMKV() as soon as it loads.
        MMKV.initialize(this)
        ToastUtils.init(this)
        //确认国家
        country()
        initAID()
        //清除广告缓存
        initAdCache()
        //是否并发
        if (MMKVManageAd.concur) {
            initAd()
        }
        // This scope is not tied to any lifecycle, and the result of getConfig is not used here.
        CoroutineScope(Dispatchers.IO).launch {
            netManager.getConfig(AdConst.APP_ID, COUNTYRY, "default", "default")

        }

    }

    private fun initAID() {
        // The ID is generated only once, when none is stored, and after that it stays the same
        // across launches.
        if (MMKVManageAd.AID.isNullOrEmpty()) {
            MMKVManageAd.AID = AIDUtil.generateAID(5)
        }
    }

    /**
     * Counters are cleared only when DateUtils reports a new day since the last launch. The
     * timestamp is updated on every launch in either case.
     */
    private fun initAdCache() {
        // 判断是否是新的一天
        if (DateUtils.isNewDay(MMKVManageAd.lastAdTime, System.currentTimeMillis())) {
            // 清空缓存
            MMKVManageAd.clearAdCache()
        }
        // 更新上次时间为当前时间
        MMKVManageAd.lastAdTime = System.currentTimeMillis()
    }

    /**
     * Finds this process's name by matching its pid against the running processes. It is open so
     * subclasses can replace the lookup.
     */
    open fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses ?: return null) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

}
