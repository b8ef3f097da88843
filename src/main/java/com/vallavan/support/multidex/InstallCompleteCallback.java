/*
 * Invoked by InstallMultiDexTask on the main thread after MultiDex and every initialize callback
 * have run.
 */
package com.vallavan.support.multidex;

import android.content.Context;

public interface InstallCompleteCallback {
    /**
     * 安装完成
     */
    void onCompleted(Context context);
}
