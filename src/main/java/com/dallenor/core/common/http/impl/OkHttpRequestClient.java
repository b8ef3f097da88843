package com.dallenor.core.common.http.impl;

import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.client.impl.ProgressRequestBody;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import mobi.obreto.base.common.base.md.Md5Handler;

/**
 * IHttpRequestClient on OkHttp 2: the body of a successful reply, an IOException otherwise.
 */
public class OkHttpRequestClient implements IHttpRequestClient {
    public static final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TYPE_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient mClient;

    public OkHttpRequestClient(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public Response getJson(String url) throws IOException {
        return get(new Request.Builder().url(url).header("Accept", TYPE_JSON.toString()).build());
    }

    @Override
    public Response get(Request request) throws IOException {
        return mClient.newCall(request).execute();
    }

    @Override
    public byte[] post(String url, byte[] requestBody) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(TYPE_STREAM, requestBody)).build());
    }

    @Override
    public byte[] get(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    @Override
    public byte[] get(String url, MediaType mMediaType) throws IOException {
        return execute(new Request.Builder().url(url).header("Accept", mMediaType.toString()).build());
    }

    @Override
    public byte[] postjson(String url, byte[] requestBody) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(TYPE_JSON, requestBody)).build());
    }

    @Override
    public byte[] put(String url, byte[] requestBody) throws IOException {
        return execute(new Request.Builder().url(url).put(RequestBody.create(TYPE_STREAM, requestBody)).build());
    }

    @Override
    public byte[] put(String url) throws IOException {
        return put(url, new byte[0]);
    }

    @Override
    public byte[] delete(String url) throws IOException {
        return execute(new Request.Builder().url(url).delete().build());
    }

    @Override
    public byte[] postnodata(String url) throws IOException {
        return post(url, new byte[0]);
    }

    @Override
    public byte[] postFile(String url, String FileLocalPath) throws IOException {
        return postFile(url, FileLocalPath, null);
    }

    @Override
    public byte[] postFile(String url, String FileLocalPath, FileUploadListener mCountingRequestListener) throws IOException {
        File file = new File(FileLocalPath);
        // the same form as OkHttpUpLoadClient: the file's md5, then the file
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"md5\""),
                        RequestBody.create(MediaType.parse("text/plain"), new Md5Handler().md5Calc(file)))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + file.getName() + "\""),
                        RequestBody.create(TYPE_STREAM, file))
                .build();
        if (mCountingRequestListener != null) {
            body = new ProgressRequestBody(body, mCountingRequestListener);
        }
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private byte[] execute(Request request) throws IOException {
        Response response = mClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().bytes();
    }
}
