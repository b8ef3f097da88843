/*
 * Keeps the latest lifecycle status and a set of observers. Each new status is pushed to every
 * observer, and the latest status is replayed to an observer as soon as it is added.
 */
package com.vallavan.support.component.lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public class TmLifecycleObservable {
    private final AtomicReference<Status> mStatusRef = new AtomicReference<>();
    // CopyOnWriteArraySet 使用写时复制 (CopyOnWriteArrayList实现)的方法，来保证在进行写操作的时候，
    // 不会影响到读操作于是采用 读写分离的方式来保证了在多线程环境下使用 的线程安全。
    private final Set<TmLifecycleObserver> mSet = new CopyOnWriteArraySet<>();

    public void addObserver(TmLifecycleObserver observer) {
        mSet.add(observer);
        // Replays the current status at once; it is null if nothing has been notified yet, so
        // observers must accept null.
        observer.onLifecycleChanged(mStatusRef.get());
    }

    public void removeObserver(TmLifecycleObserver observer) {
        mSet.remove(observer);
    }

    public void clear() {
        mSet.clear();
    }

    public void notifyLifecycleChanged(Status status) {
        mStatusRef.set(status);
        // Iteration runs over a snapshot, so an observer may remove itself inside its callback
        // without breaking the loop.
        for (TmLifecycleObserver observer : mSet) {
            observer.onLifecycleChanged(status);
        }
    }

    public enum Status {
        OnAttach, OnDetach, OnCreate, OnStart, OnRestart, OnResume, OnPause, OnStop, OnDestroy
    }
}
