/*
 * An OkHttp Call that enqueues itself in its constructor and forwards the asynchronous outcome to
 * a FileUploadListener. A response becomes onResponse with the response wrapped in OkHttpResponse,
 * and an I/O failure becomes onFailure with the exception message. cancel() also fires onCancel.
 */
package com.dallenor.core.common.upload.core.client.impl;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class UpLoadCall extends Call {
    private FileUploadListener listener;

    public UpLoadCall(OkHttpClient client, Request request, final FileUploadListener listener) {
        this(client, request);
        this.listener = listener;
        enqueue(new Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                OkHttpResponse httpResponse = new OkHttpResponse(response);
                if (listener != null) listener.onResponse(httpResponse);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // getMessage() of an IOException can be null, so the listener may receive a null
                // error string.
                if (listener != null) listener.onFailure(e.getMessage());
            }
        });
    }

    protected UpLoadCall(OkHttpClient client, Request request) {
        super(client, request);
    }

    @Override
    public void cancel() {
        super.cancel();
        // This fires on every cancel() call, even after completion. OkHttp may also report a
        // cancelled enqueued call through onFailure.
        if (listener != null) listener.onCancel();
    }
}
