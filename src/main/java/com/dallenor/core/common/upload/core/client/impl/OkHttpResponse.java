package com.dallenor.core.common.upload.core.client.impl;

import com.dallenor.core.common.upload.core.client.IHttpResponse;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class OkHttpResponse implements IHttpResponse {
    private final int mStatus;
    private final byte[] mContent;

    public OkHttpResponse(Response response) throws IOException {
        mStatus = response.code();
        mContent = response.body().bytes();
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public byte[] getContent() {
        return mContent;
    }
}
