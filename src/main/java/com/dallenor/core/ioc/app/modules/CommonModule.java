/*
 * Supplies the shared networking objects. One OkHttpClient is built with fixed timeouts and passed
 * to the Retrofit instance, the HTTP request client and the upload client, and the upload client
 * in turn backs both the photo uploader and the file uploader. Every provider is @Singleton, so
 * each object is created once per component and the same instance reaches every consumer.
 */
package com.dallenor.core.ioc.app.modules;

import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.http.impl.OkHttpRequestClient;
import com.dallenor.core.common.upload.IFileUpLoader;
import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.common.upload.core.client.impl.OkHttpUpLoadClient;
import com.dallenor.core.common.upload.impl.FileUpLoader;
import com.dallenor.core.common.upload.impl.PhotoUpLoader;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import mobi.obreto.gsp.chat.proto.ProtoConstant;

import retrofit.ProtoConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

@dagger.Module
public class CommonModule {

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        OkHttpClient httpClient = new OkHttpClient();
        // The connect, write and read steps each time out after 60 seconds. Because the client is
        // shared, changing these values changes Retrofit calls, plain HTTP requests and uploads
        // alike.
        httpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        httpClient.setWriteTimeout(60, TimeUnit.SECONDS);
        httpClient.setReadTimeout(60, TimeUnit.SECONDS);

        // With this setting, OkHttp may retry a failed connection attempt on its own before an
        // error reaches the caller.
        httpClient.setRetryOnConnectionFailure(true);
        return httpClient;
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient httpClient) {
        // Relative endpoint paths resolve against ProtoConstant.BASE_URL. The RxJava adapter
        // allows Observable return types, and the proto converter handles protobuf request and
        // response bodies.
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(ProtoConstant.BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ProtoConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    IHttpRequestClient provideHttpRequestClient(OkHttpClient httpClient){
        return new OkHttpRequestClient(httpClient);
    }

    @Singleton
    @Provides
    IUpLoadClient provideUpLoadClient(OkHttpClient httpClient){
        return new OkHttpUpLoadClient(httpClient);
    }

    @Singleton
    @Provides
    IPhotoUpLoader providePhotoUpLoader(IUpLoadClient upLoadClient){
        return new PhotoUpLoader(upLoadClient);
    }

    @Singleton
    @Provides
    IFileUpLoader provideFileUpLoader(IUpLoadClient upLoadClient){
        return new FileUpLoader(upLoadClient);
    }
}
