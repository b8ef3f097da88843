/*
 * Receives each status pushed by TmLifecycleObservable, and a possibly null status when first
 * added.
 */
package com.vallavan.support.component.lifecycle;

/**
 * 生命周期观察
 */
public interface TmLifecycleObserver {

    void onLifecycleChanged(TmLifecycleObservable.Status status);
}
