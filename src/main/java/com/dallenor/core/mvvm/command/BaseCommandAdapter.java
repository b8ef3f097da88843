/*
 * Ties an already-bound event to a lifecycle, so that the event is unbound when the lifecycle
 * reports its destroy status. Subclasses call bindLifecycle right after creating the event.
 */
package com.dallenor.core.mvvm.command;

import com.dallenor.core.mvvm.event.IEvent;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;
import com.vallavan.support.component.lifecycle.TmLifecycleObserver;

public class BaseCommandAdapter {

    protected static void bindLifecycle(final TmLifecycleObservable lifecycle, final IEvent event) {
        // A null lifecycle leaves the event bound, with no automatic unbind.
        if (null != lifecycle) {
            lifecycle.addObserver(new TmLifecycleObserver() {
                @Override
                public void onLifecycleChanged(TmLifecycleObservable.Status status) {
                    if (TmLifecycleObservable.Status.OnDestroy.equals(status)) {
                        event.unbind();
                    }
                }
            });
        }
    }
}
