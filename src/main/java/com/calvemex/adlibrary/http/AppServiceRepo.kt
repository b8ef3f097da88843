package com.calvemex.adlibrary.http

import com.calvemex.adlibrary.entity.AdConfig
import com.calvemex.adlibrary.entity.Report
import com.calvemex.adlibrary.entity.Source
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppServiceRepo @Inject constructor(private val service: AdApi) {

    suspend fun getConfig(
        appId: String, country: String, hsman: String, hstype: String,
        handler: HttpResultHandler<List<AdConfig>>
    ) = request(handler) { service.getConfig(appId, country, hsman, hstype) }

    suspend fun getSource(tId: Int, handler: HttpResultHandler<Source>) =
        request(handler) { service.getSource(tId) }

    suspend fun report(report: Report, handler: HttpResultHandler<String>) =
        request(handler) { service.report(report) }

    /** 200 goes to onDataResult, any other code to onCodeResult, a failed call to onErrorResult. */
    private suspend fun <T> request(handler: HttpResultHandler<T>, call: suspend () -> HttpResult<T>) {
        val result = try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: Exception) {
            handler.onErrorResult(e)
            return
        }
        if (result.code == SUCCESS_CODE) {
            handler.onDataResult(result.data)
        } else {
            handler.onCodeResult(result.code, result.msg)
        }
    }
}
