/*
 * Serves as a no-op base for ObservableList change callbacks: all five methods do nothing, so a
 * subclass overrides only the events it needs and gets empty handling for the rest.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.ObservableList;

public class SimpleListChangedCallback
        extends ObservableList.OnListChangedCallback {

    /**
     * Receives changes the list does not report as a range, and is left empty like the other
     * methods.
     */
    @Override
    public void onChanged(ObservableList sender) {
        //do nothing
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        //do nothing
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        //do nothing
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        //do nothing
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        //do nothing
    }
}
