/*
 * Declares the HTTP client contract on OkHttp types, and any of its calls may throw IOException.
 * getJson and get(Request) return the raw Response, while the other methods take a URL plus, in
 * some cases, a body, media type or local file path, and return bytes. One postFile overload also
 * accepts a FileUploadListener.
 */
package com.dallenor.core.common.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import com.dallenor.core.common.upload.callback.FileUploadListener;

/**
 * Request Interface
 */
public interface IHttpRequestClient {
    Response getJson(final String url) throws IOException;

    Response get(final Request request) throws IOException;

    byte[] post(String url, byte[] requestBody) throws IOException;

    byte[] get(final String url) throws IOException;

    byte[] get(final String url, final MediaType mMediaType) throws IOException;

    byte[] postjson(String url, byte[] requestBody) throws IOException;

    byte[] put(String url, byte[] requestBody) throws IOException;

    byte[] put(String url) throws IOException;

    byte[] delete(String url) throws IOException;

    byte[] postnodata(String url) throws IOException;

    byte[] postFile(String url, String FileLocalPath) throws IOException;

    byte[] postFile(String url, String FileLocalPath, FileUploadListener mCountingRequestListener) throws IOException;
}
