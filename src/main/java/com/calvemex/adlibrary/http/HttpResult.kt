/*
 * Generic response envelope mapped by Gson, with a nullable message and a nullable payload.
 */
package com.calvemex.adlibrary.http

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: T?
)
