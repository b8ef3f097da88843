/*
 * Holds a checked-change listener for a SwitchCompat, setting it on bind and clearing it on
 * unbind.
 */
package com.dallenor.core.mvvm.event.switchcompat;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dallenor.core.mvvm.event.IEvent;

public class OnCheckEvent implements IEvent {

    private final SwitchCompat mView;
    private final CompoundButton.OnCheckedChangeListener mListener;

    public OnCheckEvent(SwitchCompat view, CompoundButton.OnCheckedChangeListener listener) {
        mView = view;
        mListener = listener;
    }

    @Override
    public void bind() {
        // Only later toggles are reported; binding does not fire the listener for the current
        // state.
        mView.setOnCheckedChangeListener(mListener);
    }

    @Override
    public void unbind() {
        mView.setOnCheckedChangeListener(null);
    }
}
