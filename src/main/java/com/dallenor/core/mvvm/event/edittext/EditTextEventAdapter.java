/*
 * Static factories that wrap an EditText and a callback in one of three TextWatcher events. Each
 * binds the event at once and returns it, so the caller can unbind it later.
 */
package com.dallenor.core.mvvm.event.edittext;

import android.widget.EditText;

import com.dallenor.core.mvvm.event.IEvent;

public final class EditTextEventAdapter {

    private EditTextEventAdapter() {

    }

    /**
     * The callback receives the text as it stands before the change is applied.
     */
    public static IEvent onBeforeTextChanged(final EditText view, final OnTextChangedCallBack callback) {
        IEvent event = new OnBeforeTextChangedEvent(view, callback);
        event.bind();
        return event;
    }

    public static IEvent onTextChanged(final EditText view, final OnTextChangedCallBack callback) {
        IEvent event = new OnTextChangedEvent(view, callback);
        event.bind();
        return event;
    }

    public static IEvent onAfterTextChanged(final EditText view, final OnTextChangedCallBack callback) {
        IEvent event = new OnAfterTextChangedEvent(view, callback);
        event.bind();
        return event;
    }
}
