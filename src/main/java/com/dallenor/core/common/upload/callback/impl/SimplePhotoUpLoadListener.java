/*
 * Implements every PhotoUpLoadListener callback as an empty method, so a subclass overrides only
 * the events it needs. Anything not overridden, including failures for an id, is dropped.
 */
package com.dallenor.core.common.upload.callback.impl;

import com.dallenor.core.common.upload.callback.PhotoUpLoadListener;
import com.dallenor.core.common.upload.core.client.IHttpResponse;

public class SimplePhotoUpLoadListener implements PhotoUpLoadListener {
    @Override
    public void onProgress(String id, long progress, long max) {
    }

    @Override
    public void onCancel(String id) {

    }

    @Override
    public void onResponse(String id, IHttpResponse response) {

    }

    @Override
    public void onFailure(String id, String error) {

    }


}
