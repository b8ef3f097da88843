/*
 * No-op implementation of every LogicCallBack method, so a subclass overrides only the outcomes it
 * handles, such as network or database success, cancel, error or progress.
 */
package com.welmelin.video.callback;

/**
 * @Description: 本地数据库+网络通用数据回调
 */
public class SimpleLogicCallBack<T> implements LogicCallBack<T>{

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onNetSuccess(T result) {

    }

    @Override
    public void onDBSuccess(T result) {

    }

    @Override
    public void onCancel(Object e) {

    }

    @Override
    public void onError(Object e) {

    }

    @Override
    public void onProgress(float progress, T t) {

    }
}
