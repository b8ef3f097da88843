package com.welmelin.video.callback;

/**
 * @Description: 本地数据库+网络通用数据回调
 */
public interface LogicCallBack<T> {

    /**
     * 网络或者本地数据成功的回调
     * @param result
     */
    void onSuccess(T result);

    /**
     * 网络数据成功的回调
     * @param result
     */
    void onNetSuccess(T result);

    /**
     * 本地数据成功的回调
     * @param result
     */
    void onDBSuccess(T result);

    /**
     * 取消的回调
     * @param e
     */
    void onCancel(Object e);

    /**
     * 回调失败或者其他异常
     * @param e
     */
    void onError(Object e);

    /**
     * 进度回调
     * @param progress
     */
    void onProgress(float progress,T t);
}
