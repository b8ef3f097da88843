/*
 * Holds an item long-click listener for an AbsListView, setting it on bind and clearing it to null
 * on unbind.
 */
package com.dallenor.core.mvvm.event.listview;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.dallenor.core.mvvm.event.IEvent;

public class OnItemLongClickEvent implements IEvent {

    private final AbsListView mView;
    private final AdapterView.OnItemLongClickListener mListener;

    public OnItemLongClickEvent(AbsListView view, AdapterView.OnItemLongClickListener listener) {
        mView = view;
        mListener = listener;
    }

    @Override
    public void bind() {
        // The view holds one listener of this kind, so binding replaces any earlier one.
        mView.setOnItemLongClickListener(mListener);
    }

    @Override
    public void unbind() {
        mView.setOnItemLongClickListener(null);
    }
}
