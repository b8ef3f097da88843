/*
 * Transport that sends the file described by UpLoadInfo and reports the request's lifecycle to the
 * listener.
 */
package com.dallenor.core.common.upload.core.client;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;

public interface IUpLoadClient {

    void upLoad(UpLoadInfo info, FileUploadListener listener) throws Exception;
}
