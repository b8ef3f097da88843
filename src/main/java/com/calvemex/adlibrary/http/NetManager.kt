/*
 * Bridges repository callbacks to the caller by launching a coroutine on the main dispatcher for
 * each request and handing AppServiceRepo a CommonHandler. getConfig and report return before
 * their request finishes, and getConfig writes the received list into MMKVManageAd. getSource
 * instead suspends its caller until a handler callback resumes it. In every override, code and
 * error callbacks call CommonHandler's version first.
 */
package com.calvemex.adlibrary.http

import android.util.Log
import com.calvemex.adlibrary.MMKVManageAd
import com.calvemex.adlibrary.entity.AdConfig
import com.calvemex.adlibrary.entity.AdImage
import com.calvemex.adlibrary.entity.Report
import com.calvemex.adlibrary.entity.Source
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class NetManager @Inject constructor(private val repo: AppServiceRepo) {

    fun getConfig(
        appId: String,
        country: String = "default",
        hsman: String = "default",
        hstype: String = "default"
    ) {
        // A new scope is made per call and its Job is discarded, so the request is bound to no
        // lifecycle and cannot be cancelled from here.
        CoroutineScope(Dispatchers.Main).launch {
            repo.getConfig(appId, country, hsman, hstype, object : CommonHandler<List<AdConfig>>() {
                override suspend fun onDataResult(data: List<AdConfig>?) {
                    // The value is assigned even when null, so a response without a payload clears
                    // any previously stored list.
                    MMKVManageAd.adConfigList = data
                }

                override suspend fun onCodeResult(code: Int, msg: String?) {
                    super.onCodeResult(code, msg)

                }

                override suspend fun onErrorResult(throwable: Throwable) {
                    super.onErrorResult(throwable)

                }

            })
        }
    }

    /**
     * Turns the callback API into one suspending call that yields the Source's image list or null.
     */
    suspend fun getSource(tId: Int): List<AdImage>? {
        // Each callback resumes the caller: the data path gives data?.adImage, while the code and
        // error paths give null, so a failed request and a Source with no images look the same.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                repo.getSource(tId, object : CommonHandler<Source>() {
                    override suspend fun onDataResult(data: Source?) {
                        continuation.resume(data?.adImage)
                    }

                    override suspend fun onCodeResult(code: Int, msg: String?) {
                        super.onCodeResult(code, msg)
                        continuation.resume(null)
                    }

                    override suspend fun onErrorResult(throwable: Throwable) {
                        super.onErrorResult(throwable)
                        continuation.resume(null)
                    }

                })
            }
        }


    }

    /**
     * Uploads one Report without waiting; the caller gets no result, and only success is logged.
     */
    fun report(report: Report) {
        CoroutineScope(Dispatchers.Main).launch {
            repo.report(report, object : CommonHandler<String>() {
                override suspend fun onDataResult(data: String?) {
                    Log.d("ljt", "上报成功")
                }

                override suspend fun onCodeResult(code: Int, msg: String?) {
                    super.onCodeResult(code, msg)

                }

                override suspend fun onErrorResult(throwable: Throwable) {
                    super.onErrorResult(throwable)

                }

            })
        }
    }

}
