/*
 * Callbacks for a single upload: a cancellable request handle in onStart, cumulative byte
 * progress, and an outcome of response, failure or cancellation.
 */
package com.dallenor.core.common.upload.callback;

import com.dallenor.core.common.upload.core.client.IHttpRequest;
import com.dallenor.core.common.upload.core.client.IHttpResponse;

public interface FileUploadListener {
    void onStart(IHttpRequest request);

    void onResponse(IHttpResponse response);

    void onProgress(long progress, long max);

    void onFailure(String error);

    void onCancel();
}
