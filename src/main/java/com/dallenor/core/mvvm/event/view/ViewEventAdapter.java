/*
 * Static factories that wrap a view and a listener in the matching event and call bind before
 * returning, so the listener is already live. The caller keeps the returned event to unbind it
 * later.
 */
package com.dallenor.core.mvvm.event.view;

import android.view.View;

import com.dallenor.core.mvvm.event.IEvent;

public final class ViewEventAdapter {
    private ViewEventAdapter() {
    }

    public static IEvent onClick(View source, View.OnClickListener listener) {
        IEvent event = new OnClickEvent(source, listener);
        event.bind();
        return event;
    }

    public static IEvent onLongClick(View source, View.OnLongClickListener listener) {
        IEvent event = new OnLongClickEvent(source, listener);
        event.bind();
        return event;
    }

    public static IEvent onTouch(View source, View.OnTouchListener listener) {
        IEvent event = new OnTouchEvent(source, listener);
        event.bind();
        return event;
    }
}
