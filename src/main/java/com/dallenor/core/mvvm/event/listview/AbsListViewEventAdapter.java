/*
 * Static factories that wrap item click or long-click listeners of an AbsListView in events. Each
 * binds its event immediately and returns it for later unbinding.
 */
package com.dallenor.core.mvvm.event.listview;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dallenor.core.mvvm.event.IEvent;

public final class AbsListViewEventAdapter {

    private AbsListViewEventAdapter() {

    }

    public static IEvent onItemClick(AbsListView view, AdapterView.OnItemClickListener listener) {
        IEvent event = new OnItemClickEvent(view, listener);
        event.bind();
        return event;
    }

    /**
     * The listener's return value decides whether the long press is consumed.
     */
    public static IEvent onItemLongClick(AbsListView view, AdapterView.OnItemLongClickListener listener) {
        IEvent event = new OnItemLongClickEvent(view, listener);
        event.bind();
        return event;
    }
}
