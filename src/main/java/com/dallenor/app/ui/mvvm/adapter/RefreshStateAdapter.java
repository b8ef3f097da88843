/*
 * Drives a SwipeRefreshLayout's spinner from a boolean observable, passing the sender's value to
 * setRefreshing on each property change.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

public class RefreshStateAdapter extends Observable.OnPropertyChangedCallback {

    private final SwipeRefreshLayout mSwipeRefreshLayout;

    public RefreshStateAdapter(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Unlike the dialog callbacks, a sender of another type is ignored here rather than
        // throwing, so the spinner keeps its last state.
        if (sender instanceof AlwaysObservableBoolean) {
            AlwaysObservableBoolean refreshing = (AlwaysObservableBoolean) sender;
            mSwipeRefreshLayout.setRefreshing(refreshing.get());
        } else if (sender instanceof ObservableBoolean) {
            ObservableBoolean refreshingFailureState = (ObservableBoolean) sender;
            mSwipeRefreshLayout.setRefreshing(refreshingFailureState.get());
        }
    }
}
