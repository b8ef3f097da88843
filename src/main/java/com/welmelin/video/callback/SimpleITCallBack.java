/*
 * No-op ITCallBack, so subclasses override only the outcome they need.
 */
package com.welmelin.video.callback;

/**
 * @Description: 简单回调基类
 */
public class SimpleITCallBack implements ITCallBack{
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code, String msg) {

    }

}
