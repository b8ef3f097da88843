/*
 * Sends one file as a multipart form POST with OkHttp, with an md5 text part holding the file's
 * checksum and a file part holding its bytes. The body is wrapped in ProgressRequestBody so that
 * written bytes reach onProgress. UpLoadCall enqueues the request as soon as it is built, so
 * upLoad returns before the transfer ends. The listener gets its cancellable handle through
 * onStart only after enqueueing, so progress or outcome callbacks may arrive on OkHttp threads
 * before onStart does.
 */
package com.dallenor.core.common.upload.core.client.impl;

import android.text.TextUtils;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

import mobi.obreto.base.common.base.md.Md5Handler;
import mobi.obreto.gsp.common.utils.FileUtils;

public class OkHttpUpLoadClient implements IUpLoadClient {

    private final OkHttpClient client;

    public OkHttpUpLoadClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void upLoad(UpLoadInfo info, FileUploadListener listener) throws Exception {
        String path = info.getPath();
        File file = new File(path);
        // The checksum is computed over the whole file before any request exists, so a large file
        // delays the return of upLoad.
        String fileMD5String = new Md5Handler().md5Calc(file);

        String fileType = FileUtils.getFileType(file);
        // With no type from the helper, the fallback is the path from its last dot, dot included,
        // e.g. "/sdcard/a.jpg" gives ".jpg". A path with no dot makes lastIndexOf return -1, and
        // substring then throws.
        if (TextUtils.isEmpty(fileType)) {
            fileType = path.substring(path.lastIndexOf("."));
        }

        // An extension is appended to the part's filename only when fileType is non-empty and the
        // file name has no dot. For example "photo" with type "jpg" becomes "photo.jpg", while
        // "photo.png" is sent unchanged.
        RequestBody md5Body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"md5\""),
                        RequestBody.create(MediaType.parse("text/plain"), fileMD5String))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + file.getName() + (TextUtils.isEmpty(fileType) || file.getName().contains(".") ? "" : ("." + fileType)) + "\"\n"),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        // Progress counts every byte of the multipart body, including boundaries and the md5 part.
        // The max is therefore the full multipart length, not the file size.
        ProgressRequestBody progressBody = new ProgressRequestBody(md5Body, listener);

        Request request = new Request.Builder()
                .url(info.getUrl())
                .post(progressBody)
                .build();
        // The call is enqueued as soon as it is constructed
        UpLoadCall call = new UpLoadCall(client, request, listener);

        // With a null listener the call still runs, but no handle is created, so it cannot be
        // cancelled through this path.
        if (listener != null) {
            OkHttpRequest httpRequest = new OkHttpRequest(call);
            httpRequest.setUrl(info.getUrl());
            httpRequest.setPath(info.getPath());
            // PhotoUpLoader stores this handle under its id in onStart; cancel(id) and
            // contains(id) depend on that entry.
            listener.onStart(httpRequest);
        }
    }
}
