/*
 * Adapts TextWatcher to the single-method callback, reporting the text only after each edit has
 * been applied. The other two watcher methods do nothing.
 */
package com.dallenor.core.mvvm.event.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dallenor.core.mvvm.event.IEvent;

public class OnAfterTextChangedEvent implements IEvent, TextWatcher {

    private final EditText mView;
    private final OnTextChangedCallBack mCallBack;

    public OnAfterTextChangedEvent(EditText view, OnTextChangedCallBack callback) {
        this.mCallBack = callback;
        this.mView = view;
    }

    @Override
    public void bind() {
        this.mView.addTextChangedListener(this);
    }

    @Override
    public void unbind() {
        // Removes this same instance, so the watcher that bind added is the one detached.
        this.mView.removeTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is converted to a String, so the callback gets a snapshot that later edits
        // will not change.
        mCallBack.onTextChanged(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
