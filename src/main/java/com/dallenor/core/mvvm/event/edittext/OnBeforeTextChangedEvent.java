/*
 * Adapts TextWatcher to the single-method callback, reporting the text before each edit is
 * applied. The watcher is added to the EditText on bind and removed on unbind.
 */
package com.dallenor.core.mvvm.event.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dallenor.core.mvvm.event.IEvent;

public class OnBeforeTextChangedEvent implements IEvent, TextWatcher {

    private final EditText mView;
    private final OnTextChangedCallBack mCallBack;

    public OnBeforeTextChangedEvent(EditText view, OnTextChangedCallBack callback) {
        this.mView = view;
        this.mCallBack = callback;
    }

    @Override
    public void bind() {
        this.mView.addTextChangedListener(this);
    }

    @Override
    public void unbind() {
        this.mView.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s still holds the old text: appending 'b' to 'a' passes 'a', so the inserted
        // characters are not yet visible.
        mCallBack.onTextChanged(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
