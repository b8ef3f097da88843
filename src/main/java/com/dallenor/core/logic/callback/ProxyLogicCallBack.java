/*
 * LogicCallBack that registers itself as a lifecycle observer at construction and stores the
 * latest lifecycle status. Each final interface method drops the event once that status is
 * OnDestroy. Otherwise it forwards the event to the matching protected onProxy hook, which
 * subclasses override. The DB, net, progress and error paths also require the caller to be on the
 * main thread, while success and cancel are forwarded from any thread.
 */
package com.dallenor.core.logic.callback;

import android.os.Looper;

import com.vallavan.support.component.lifecycle.TmLifecycleObservable;
import com.vallavan.support.component.lifecycle.TmLifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public class ProxyLogicCallBack<T> implements LogicCallBack<T>, TmLifecycleObserver {

    /**
     * Latest status seen; it is null until the first lifecycle event, and isDestroy treats null as
     * not destroyed.
     */
    private final AtomicReference<TmLifecycleObservable.Status> mStatusRef;

    public ProxyLogicCallBack(TmLifecycleObservable lifecycleObservable) {
        mStatusRef = new AtomicReference<>();

        // From here on the observable may call onLifecycleChanged; mStatusRef is assigned first so
        // such calls find it set.
        lifecycleObservable.addObserver(this);
    }

    @Override
    public void onLifecycleChanged(TmLifecycleObservable.Status status) {
        mStatusRef.set(status);
    }

    private boolean isDestroy() {
        return TmLifecycleObservable.Status.OnDestroy.equals(mStatusRef.get());
    }

    private void checkAndroidThread() {
        // Throws IllegalArgumentException when the calling thread differs from the main looper's
        // thread, so a subclass hook guarded by this check never runs off it.
        if (!Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            throw new IllegalArgumentException("Not run in AndroidThread");
        }
    }

    protected void onProxyDBSuccess(T resultData) {

    }

    protected void onProxyNetSuccess(T resultData) {

    }

    protected void onProxyProgress(float progress, T requestModel) {

    }

    protected void onProxySuccess(T resultData) {

    }

    protected void onProxyError(Object error) {

    }

    protected void onProxyCancel(Object cancel) {

    }

    @Override
    public final void onDBSuccess(T resultData) {
        if (isDestroy()) {
            return;
        }

        checkAndroidThread();

        onProxyDBSuccess(resultData);
    }

    @Override
    public final void onNetSuccess(T resultData) {
        if (isDestroy()) {
            return;
        }

        checkAndroidThread();

        onProxyNetSuccess(resultData);
    }

    @Override
    public final void onSuccess(T resultData) {
        if (isDestroy()) {
            return;
        }

        onProxySuccess(resultData);
    }

    @Override
    public final void onError(Object error) {
        if (isDestroy()) {
            return;
        }

        checkAndroidThread();

        onProxyError(error);
    }

    @Override
    public final void onCancel(Object cancel) {
        if (isDestroy()) {
            return;
        }

        onProxyCancel(cancel);
    }

    @Override
    public final void onProgress(float progress, T requestModel) {
        if (isDestroy()) {
            return;
        }

        checkAndroidThread();

        onProxyProgress(progress, requestModel);
    }
}
