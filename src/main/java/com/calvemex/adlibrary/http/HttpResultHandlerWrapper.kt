/*
 * Delegating base for HttpResultHandler in which each callback passes its arguments unchanged to
 * the wrapped target. Subclasses override only the callbacks they need to intercept.
 */
package com.calvemex.adlibrary.http

abstract class HttpResultHandlerWrapper<T>(private val target: HttpResultHandler<T>) :
    HttpResultHandler<T> {
    override suspend fun onCodeResult(code: Int, msg: String?) {
        target.onCodeResult(code, msg)
    }

    override suspend fun onDataResult(data: T?) {
        target.onDataResult(data)
    }

    override suspend fun onErrorResult(throwable: Throwable) {
        target.onErrorResult(throwable)
    }
}
