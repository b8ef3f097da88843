/*
 * Holds a load-next listener for a PageView, handing it to the view on bind and passing null on
 * unbind.
 */
package com.dallenor.core.mvvm.event.listview;

import com.dallenor.core.component.view.pageview.PageView;
import com.dallenor.core.mvvm.event.IEvent;

import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class OnLoadNextEvent implements IEvent {

    /**
     * Both references are fixed at construction, so one instance always binds the same listener to
     * the same view.
     */
    private final PageView mView;
    private final OnLoadNextListener mListener;

    public OnLoadNextEvent(PageView view, OnLoadNextListener listener) {
        mView = view;
        mListener = listener;
    }

    @Override
    public void bind() {
        mView.setLoadNextListener(mListener);
    }

    @Override
    public void unbind() {
        mView.setLoadNextListener(null);
    }
}
