package com.calvemex.adlibrary.http

import android.util.Log

abstract class CommonHandler<T> : HttpResultHandler<T> {

    override suspend fun onCodeResult(code: Int, msg: String?) {
        Log.w("AdHttp", "code: $code msg: $msg")
    }

    override suspend fun onErrorResult(throwable: Throwable) {
        Log.w("AdHttp", "error: $throwable")
    }
}
