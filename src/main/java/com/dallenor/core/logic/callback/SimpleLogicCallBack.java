/*
 * LogicCallBack whose six handlers all do nothing; unlike CommonLogicCallBack, errors are silently
 * dropped, so subclasses override only the events they need.
 */
package com.dallenor.core.logic.callback;

public class SimpleLogicCallBack<T> implements LogicCallBack<T> {

    @Override
    public void onDBSuccess(T resultData) {

    }

    @Override
    public void onNetSuccess(T resultData) {

    }

    @Override
    public void onProgress(float progress, T requestModel) {

    }

    @Override
    public void onSuccess(T resultData) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onCancel(Object cancel) {

    }
}
