package com.calvemex.adlibrary.http

import com.calvemex.adlibrary.entity.AdConfig
import com.calvemex.adlibrary.entity.Report
import com.calvemex.adlibrary.entity.Source
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApi {

    @GET("api/config/list")
    suspend fun getConfig(
        @Query("appId") appId: String,
        @Query("country") country: String,
        @Query("hsman") hsman: String,
        @Query("hstype") hstype: String
    ): HttpResult<List<AdConfig>>

    @GET("api/configOperate/source")
    suspend fun getSource(@Query("tId") tId: Int): HttpResult<Source>

    @POST("api/configOperate/report")
    suspend fun report(@Body report: Report): HttpResult<String>
}
