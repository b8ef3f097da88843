/*
 * Static factory that wraps a PageView and a load-next listener in an event, binds it at once and
 * returns it so the caller can unbind it.
 */
package com.dallenor.core.mvvm.event.listview;

import com.dallenor.core.component.view.pageview.PageView;
import com.dallenor.core.mvvm.event.IEvent;

import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public final class PageListViewEventAdapter {

    private PageListViewEventAdapter() {

    }

    public static IEvent onLoadNext(PageView view, OnLoadNextListener listener) {
        IEvent event = new OnLoadNextEvent(view, listener);
        event.bind();
        return event;
    }
}
