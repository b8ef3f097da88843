/*
 * Result of an upload: the HTTP status code and the raw response body bytes.
 */
package com.dallenor.core.common.upload.core.client;

public interface IHttpResponse {

    int getStatus();

    byte[] getContent();

}
