/*
 * Static factory that wraps a SwipeRefreshLayout and a refresh listener in an event, binds it
 * immediately and returns it for later unbinding.
 */
package com.dallenor.core.mvvm.event.swiperefreshlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.core.mvvm.event.IEvent;

public final class SwipeRefreshLayoutEventAdapter {

    private SwipeRefreshLayoutEventAdapter() {

    }

    public static IEvent onRefresh(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        IEvent event = new OnRefreshEvent(view, listener);
        event.bind();
        return event;
    }
}
