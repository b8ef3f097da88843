/*
 * A Handler that is also a lifecycle observer: it records the last status it was given and, once
 * that status is OnDestroy, drops every message it would otherwise dispatch. Only the observable
 * constructor registers the handler. With any other constructor, the caller must add it to an
 * observable, or it never filters messages.
 */
package com.vallavan.support.component.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallavan.support.component.lifecycle.TmLifecycleObservable;
import com.vallavan.support.component.lifecycle.TmLifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 收到 OnDestroy 后不再分发消息的 Handler
 */
public class TmLifecycleHandler extends Handler implements TmLifecycleObserver {
    /**
     * Last status received. It stays null until the handler is notified, and null is treated as
     * not destroyed.
     */
    private AtomicReference<TmLifecycleObservable.Status> mStatusRef;

    public TmLifecycleHandler() {
        init();
    }

    /**
     * @param observable 生命周期绑定
     */
    public TmLifecycleHandler(TmLifecycleObservable observable) {
        init();
        // init must run first, because addObserver immediately calls onLifecycleChanged with the
        // current status, which writes to mStatusRef.
        observable.addObserver(this);
    }

    public TmLifecycleHandler(Callback callback) {
        super(callback);
        init();
    }

    public TmLifecycleHandler(Looper looper) {
        super(looper);
        init();
    }

    public TmLifecycleHandler(Looper looper, Callback callback) {
        super(looper, callback);
        init();
    }

    private void init() {
        mStatusRef = new AtomicReference<>();
    }

    private boolean isDestroy() {
        return TmLifecycleObservable.Status.OnDestroy.equals(mStatusRef.get());
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Queued messages are still taken off the queue but discarded, including Runnables posted
        // with post, because those are run from dispatchMessage too.
        if (isDestroy()) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public void onLifecycleChanged(TmLifecycleObservable.Status status) {
        mStatusRef.set(status);
    }
}
