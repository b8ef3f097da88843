/*
 * Sets a SwipeRefreshLayout's refreshing state from an AlwaysObservableBoolean each time that
 * property changes.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

public class SwipeRefreshAdapter extends Observable.OnPropertyChangedCallback {

    private final SwipeRefreshLayout mRefreshLayout;

    public SwipeRefreshAdapter(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The cast accepts only AlwaysObservableBoolean or its subtypes; any other sender throws
        // ClassCastException.
        AlwaysObservableBoolean isRefreshShow = (AlwaysObservableBoolean) sender;
        mRefreshLayout.setRefreshing(isRefreshShow.get());
    }
}
