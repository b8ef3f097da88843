package com.dallenor.core.common.imageloader.download;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

/**
 * Universal Image Loader's network downloads through the app's OkHttp client.
 */
public class OkHttpImageDownloader extends BaseImageDownloader {
    private final OkHttpClient mClient;

    public OkHttpImageDownloader(Context context, OkHttpClient client) {
        super(context);
        mClient = client;
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Request request = new Request.Builder().url(imageUri).build();
        Response response = mClient.newCall(request).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            body.close();
            throw new IOException("Unexpected HTTP " + response.code() + " for " + imageUri);
        }
        return new ContentLengthInputStream(body.byteStream(), (int) body.contentLength());
    }
}
