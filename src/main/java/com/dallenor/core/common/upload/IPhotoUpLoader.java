/*
 * Contract for uploads keyed by a caller-chosen id, so one shared listener can tell them apart and
 * each can be cancelled or looked up.
 */
package com.dallenor.core.common.upload;

import com.dallenor.core.common.upload.callback.PhotoUpLoadListener;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;

public interface IPhotoUpLoader {
    void setPhotoUpLoadListener(PhotoUpLoadListener listener);

    void upLoad(String id, UpLoadInfo info) throws Exception;

    void cancel(String id);

    boolean contains(String id);

}
