/*
 * Dagger module that builds the network chain as singletons. A named OkHttpClient is passed to
 * RetrofitFactory to get a Retrofit, and that Retrofit creates the AdApi service. The @Named
 * qualifiers link each provider to the next.
 */
package com.calvemex.adlibrary.di

import com.calvemex.adlibrary.http.AdApi
import com.calvemex.adlibrary.http.RetrofitFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

@Module
class AdAppModule {


    /**
     * Timeout in seconds, applied alike to connect, write and read.
     */
    val HTTP_TIME_OUT = 20L

    @Singleton
    @Provides
    @Named("OkHttpClientA")
    fun provideHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // With level NONE, the interceptor is added but logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
            .connectTimeout(HTTP_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(HTTP_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(HTTP_TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    @Singleton
    @Provides
    @Named("RetrofitA")
    fun provideDefaultRetrofit(@Named("OkHttpClientA") okHttpClient: OkHttpClient): Retrofit {
        return RetrofitFactory(okHttpClient).retrofit
    }


    @Singleton
    @Provides
    fun provideAppServiceApi(
        @Named("RetrofitA") retrofit: Retrofit
    ): AdApi {
        // AdApi consumers get the service built on the "RetrofitA" instance, so they share its
        // timeouts.
        return retrofit.create(AdApi::class.java)
    }


}
