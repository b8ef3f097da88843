/*
 * Callback contract for logic calls: results from the database or the network, progress, overall
 * success, error and cancel.
 */
package com.dallenor.core.logic.callback;

public interface LogicCallBack<T> {

    void onDBSuccess(T resultData);

    void onNetSuccess(T resultData);

    void onProgress(float progress, T requestModel);

    void onSuccess(T resultData);

    void onError(Object error);

    void onCancel(Object cancel);
}
