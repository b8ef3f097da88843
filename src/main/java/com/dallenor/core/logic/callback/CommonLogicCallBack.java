/*
 * LogicCallBack with empty handlers except onError, which ignores the error object and passes the
 * try_again string resource to ToastUtils.showShort; subclasses override only the events they
 * need.
 */
package com.dallenor.core.logic.callback;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class CommonLogicCallBack<T> implements LogicCallBack<T> {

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
        ToastUtils.showShort(R.string.try_again);
    }

    @Override
    public void onCancel(Object cancel) {

    }
}
