package com.vallavan.support.multidex;

import android.content.Context;

/**
 * Runs on the background thread after MultiDex.install, in add order, once.
 */
public interface InitializeCallback {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    void initialize(Context context);
}
