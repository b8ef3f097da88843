/*
 * Static factory that wraps a SwitchCompat and a checked-change listener in an event, binds it
 * immediately and returns it for later unbinding.
 */
package com.dallenor.core.mvvm.event.switchcompat;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dallenor.core.mvvm.event.IEvent;

public final class SwitchCompatEventAdapter {

    private SwitchCompatEventAdapter() {

    }

    public static IEvent onCheck(SwitchCompat view, CompoundButton.OnCheckedChangeListener listener) {
        IEvent event = new OnCheckEvent(view, listener);
        event.bind();
        return event;
    }
}
