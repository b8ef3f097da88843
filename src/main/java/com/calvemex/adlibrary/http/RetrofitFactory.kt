/*
 * Builds a Retrofit for the ad server whose base URL comes from the Url/adServer config entry,
 * with Gson parsing and RxJava 2 call types; each request first passes an interceptor that adds
 * device query parameters.
 */
package com.calvemex.adlibrary.http

import android.os.Build
import mobi.obreto.base.common.logger.CfgIni

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(okHttpClient: OkHttpClient) {

    private val headerInterceptor: Interceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        val builder: HttpUrl.Builder = originalRequest.url.newBuilder()
                .addQueryParameter("phone_model", Build.MODEL)
                .addQueryParameter("systemType", "1")

        // Only the URL is rewritten, and method, headers and body are kept; existing query
        // parameters stay and these two are appended after them.
        chain.proceed(originalRequest.newBuilder().url(builder.build())
                .build()
        )
    }

    val retrofit: Retrofit = Retrofit.Builder().apply {
        baseUrl(CfgIni.getInstance().getValue("Url", "adServer", "http://api.adservice.example/"))
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        //添加默认header信息
        client(okHttpClient.newBuilder().addInterceptor(headerInterceptor).build())
    }.build()

}
