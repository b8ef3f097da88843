/*
 * Implements every FileUploadListener callback as an empty method, so a caller can subclass it and
 * override only the events it cares about. Any event not overridden, failures included, is
 * ignored.
 */
package com.dallenor.core.common.upload.callback.impl;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.client.IHttpRequest;
import com.dallenor.core.common.upload.core.client.IHttpResponse;

public class SimpleFileUploadListener implements FileUploadListener {
    @Override
    public void onStart(IHttpRequest request) {

    }

    @Override
    public void onResponse(IHttpResponse response) {

    }

    @Override
    public void onProgress(long progress, long max) {

    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onCancel() {

    }
}
