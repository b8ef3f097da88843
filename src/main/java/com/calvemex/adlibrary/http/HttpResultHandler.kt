/*
 * Suspend callbacks reporting a request's payload, its code with message, or a thrown failure.
 */
package com.calvemex.adlibrary.http

interface HttpResultHandler<T> {
    suspend fun onDataResult(data: T?)
    suspend fun onCodeResult(code:Int,msg:String?)
    suspend fun onErrorResult(throwable: Throwable)
}
