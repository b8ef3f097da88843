/*
 * Runs many uploads through one IUpLoadClient and one shared PhotoUpLoadListener, tagging every
 * callback with the caller's id. An upload's request handle is stored under its id when onStart
 * arrives and removed on response, failure or cancellation. cancel and contains work only through
 * that map. The listener field is read at each callback, so setting it later also affects uploads
 * already running.
 */
package com.dallenor.core.common.upload.impl;

import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.callback.PhotoUpLoadListener;
import com.dallenor.core.common.upload.core.client.IHttpRequest;
import com.dallenor.core.common.upload.core.client.IHttpResponse;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import mobi.obreto.base.common.logger.Logger;

public class PhotoUpLoader implements IPhotoUpLoader {

    private final IUpLoadClient mUpLoadClient;
    /**
     * A concurrent map is used because OkHttp threads call put and remove while cancel and
     * contains run on the caller's thread. A null id makes put throw.
     */
    private final Map<String, IHttpRequest> mUploadQueue;
    private PhotoUpLoadListener mPhotoUpLoadListener;

    public PhotoUpLoader(IUpLoadClient client) {
        mUpLoadClient = client;
        mUploadQueue = new ConcurrentHashMap<>();
    }

    @Override
    public void setPhotoUpLoadListener(PhotoUpLoadListener listener) {
        mPhotoUpLoadListener = listener;
    }

    @Override
    public void upLoad(final String id, UpLoadInfo info) throws Exception {
        // Fails fast with NullPointerException when no client was supplied.
        Objects.requireNonNull(mUpLoadClient, "Client null");
        mUpLoadClient.upLoad(info, new FileUploadListener() {
            @Override
            public void onStart(IHttpRequest request) {
                Logger
                        .d("上传图片onStart pid=" + id);
                // A duplicate id overwrites the earlier handle, and from then on cancel(id)
                // reaches only the latest request.
                mUploadQueue.put(id, request);
            }

            @Override
            public void onResponse(IHttpResponse response) {
                mUploadQueue.remove(id);
                if (mPhotoUpLoadListener != null) mPhotoUpLoadListener.onResponse(id, response);
            }

            @Override
            public void onProgress(long progress, long max) {
                if (mPhotoUpLoadListener != null) mPhotoUpLoadListener.onProgress(id, progress, max);
            }

            @Override
            public void onFailure(String error) {
                mUploadQueue.remove(id);
                if (mPhotoUpLoadListener != null) mPhotoUpLoadListener.onFailure(id, error);
            }

            @Override
            public void onCancel() {
                mUploadQueue.remove(id);
                if (mPhotoUpLoadListener != null) mPhotoUpLoadListener.onCancel(id);
            }
        });
    }

    @Override
    public void cancel(String id) {
        IHttpRequest httpRequest = mUploadQueue.get(id);
        if (httpRequest != null) {
            // The entry is removed before cancelling, so contains(id) is already false while
            // cancel runs. The removal done later by onCancel then has no further effect.
            mUploadQueue.remove(id);
            httpRequest.cancel();
        }
    }

    @Override
    public boolean contains(String id) {
        // True only between onStart and that upload's outcome callback, or until cancel(id).
        return mUploadQueue.containsKey(id);
    }
}
