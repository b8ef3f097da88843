/*
 * Forwards every observable-list change to a RecyclerView adapter as a full notifyDataSetChanged.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

public class ListRecyclerAdapterChanged extends ObservableList.OnListChangedCallback {

    private final RecyclerView.Adapter mAdapter;

    public ListRecyclerAdapterChanged(RecyclerView.Adapter adapter) {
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
     * The range arguments are discarded, so RecyclerView gets no item-level insert, move or remove
     * events. Inserting 2 items at position 0 rebinds all visible holders instead of shifting them
     * with an animation.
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
