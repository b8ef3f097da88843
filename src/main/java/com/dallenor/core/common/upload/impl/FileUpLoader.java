/*
 * Checks that the upload path names an existing regular file, then hands the upload to the
 * injected IUpLoadClient. asyncUpLoad runs the same steps on a Bolts background thread and turns
 * any thrown exception into onFailure. Both methods call the listener without a null check.
 */
package com.dallenor.core.common.upload.impl;

import android.text.TextUtils;

import bolts.Task;

import com.dallenor.core.common.upload.IFileUpLoader;
import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;

import java.io.File;
import java.util.concurrent.Callable;

public class FileUpLoader implements IFileUpLoader {

    private final IUpLoadClient mClient;

    public FileUpLoader(IUpLoadClient client) {
        mClient = client;
    }

    @Override
    public void asyncUpLoad(final UpLoadInfo info, final FileUploadListener listener) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    upLoad(info, listener);
                } catch (Exception e) {
                    // The text is e.toString(), so it starts with the exception class name. A null
                    // listener makes this line throw inside the background task instead.
                    listener.onFailure(e.toString());
                }
                return null;
            }
        });
    }

    @Override
    public void upLoad(UpLoadInfo info, FileUploadListener listener) throws Exception {
        String path = info.getPath();
        // A validation failure is reported through onFailure and the method returns normally, so a
        // caller never sees it as an exception.
        if (TextUtils.isEmpty(path)) {
            listener.onFailure("NullPointer");
            return;
        }
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            listener.onFailure("File not found");
            return;
        }

        // Only existence is checked here. The client can still throw, for example while reading
        // the file, and that exception propagates to the caller.
        mClient.upLoad(info, listener);
    }
}
