/*
 * Holds a swipe-to-refresh listener for a SwipeRefreshLayout, setting it on bind and clearing it
 * on unbind.
 */
package com.dallenor.core.mvvm.event.swiperefreshlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.core.mvvm.event.IEvent;

public class OnRefreshEvent implements IEvent {

    private final SwipeRefreshLayout mView;
    private final SwipeRefreshLayout.OnRefreshListener mListener;

    public OnRefreshEvent(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        mView = view;
        mListener = listener;
    }

    @Override
    public void bind() {
        mView.setOnRefreshListener(mListener);
    }

    @Override
    public void unbind() {
        // The layout keeps one listener, so null clears whichever is set.
        mView.setOnRefreshListener(null);
    }
}
