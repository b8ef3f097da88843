/*
 * Refreshes a BaseAdapter whenever an observable list it watches changes. Every callback, whatever
 * range it reports, ends in a full notifyDataSetChanged.
 */
package com.dallenor.app.ui.mvvm.adapter;

import android.widget.BaseAdapter;

import androidx.databinding.ObservableList;

public class ListAdapterChanged extends ObservableList.OnListChangedCallback {

    private final BaseAdapter mAdapter;

    public ListAdapterChanged(BaseAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onChanged(ObservableList sender) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The position and count arguments are not used: inserting 3 items at position 5 still redraws
     * every visible row, the same as any other change.
     */
    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        mAdapter.notifyDataSetChanged();
    }

}
