/*
 * Declares a Retrofit endpoint that fetches a paged photo wall list, filtered by area and tag with
 * a token, as protobuf wrapped in an RxJava Observable.
 */
package com.dallenor.test.retrofit;

import com.dallenor.core.protocol.protobuf.PhotoWall;

import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface PhotoWallNet {

    @Headers("Content-Type:application/x-protobuf")
    @GET("/dallenor/wall")
    Observable<PhotoWall.PhotoWalls> getPhotoWallList(@Query("area") String area, @Query("token") String token, @Query("tag") String tag, @Query("page") String page);
}
