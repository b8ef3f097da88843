package com.dallenor.core.mvvm.observable.binding;

import androidx.databinding.Observable;

/**
 * <pre>
 *  Description :Observable与属性回调的绑定，unbind时移除回调
 * </pre>
 */
class PropertyBinding implements ObservableBinding {
    private final Observable mObservable;
    private final Observable.OnPropertyChangedCallback mCallback;

    PropertyBinding(Observable observable, Observable.OnPropertyChangedCallback callback) {
        mObservable = observable;
        mCallback = callback;
    }

    @Override
    public void bind() {
        mObservable.addOnPropertyChangedCallback(mCallback);
    }

    @Override
    public void unbind() {
        mObservable.removeOnPropertyChangedCallback(mCallback);
    }
}
