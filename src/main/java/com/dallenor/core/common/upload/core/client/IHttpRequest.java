/*
 * Handle to a started upload request: cancel it, or read its target URL and local file path.
 */
package com.dallenor.core.common.upload.core.client;

public interface IHttpRequest {

    void cancel();

    String getPath();

    String getUrl();
}
