/*
 * Upload callbacks that each carry the upload's id, so one listener can serve many concurrent
 * uploads.
 */
package com.dallenor.core.common.upload.callback;

import com.dallenor.core.common.upload.core.client.IHttpResponse;

public interface PhotoUpLoadListener {
    void onProgress(String id, long progress, long max);

    void onCancel(String id);

    void onResponse(String id, IHttpResponse response);

    void onFailure(String id, String error);
}
