package com.dallenor.core.common.upload.core.client.impl;

import com.dallenor.core.common.upload.core.client.IHttpRequest;

public class OkHttpRequest implements IHttpRequest {
    private final UpLoadCall mCall;
    private String mUrl;
    private String mPath;

    public OkHttpRequest(UpLoadCall call) {
        mCall = call;
    }

    @Override
    public void cancel() {
        mCall.cancel();
    }

    @Override
    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
