package com.dallenor.core.mvvm.observable.binding;

import androidx.databinding.ObservableList;

/**
 * <pre>
 *  Description :ObservableList与列表回调的绑定，unbind时移除回调
 * </pre>
 */
@SuppressWarnings("unchecked")
class ListBinding implements ObservableBinding {
    private final ObservableList mObservableList;
    private final ObservableList.OnListChangedCallback mCallback;

    ListBinding(ObservableList observableList, ObservableList.OnListChangedCallback callback) {
        mObservableList = observableList;
        mCallback = callback;
    }

    @Override
    public void bind() {
        mObservableList.addOnListChangedCallback(mCallback);
    }

    @Override
    public void unbind() {
        mObservableList.removeOnListChangedCallback(mCallback);
    }
}
