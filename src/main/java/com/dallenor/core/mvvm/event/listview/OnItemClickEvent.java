/*
 * Holds an item click listener for an AbsListView, setting it on bind and clearing it on unbind.
 */
package com.dallenor.core.mvvm.event.listview;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dallenor.core.mvvm.event.IEvent;

public class OnItemClickEvent implements IEvent {

    private final AbsListView mView;
    private final AdapterView.OnItemClickListener mListener;

    public OnItemClickEvent(AbsListView view, AdapterView.OnItemClickListener listener) {
        mView = view;
        mListener = listener;
    }

    @Override
    public void bind() {
        mView.setOnItemClickListener(mListener);
    }

    @Override
    public void unbind() {
        // Clearing sets null even if another listener has replaced this one since bind.
        mView.setOnItemClickListener(null);
    }
}
