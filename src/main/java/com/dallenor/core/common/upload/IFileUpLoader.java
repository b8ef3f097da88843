/*
 * Contract for uploading the file described by UpLoadInfo, either asynchronously or with
 * exceptions thrown to the caller.
 */
package com.dallenor.core.common.upload;

import com.dallenor.core.common.upload.callback.FileUploadListener;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;

public interface IFileUpLoader {
    void asyncUpLoad(UpLoadInfo info, FileUploadListener listener);

    void upLoad(UpLoadInfo info, FileUploadListener listener) throws Exception;
}
