/*
 * Receives the full text of an EditText as a String at one watcher stage.
 */
package com.dallenor.core.mvvm.event.edittext;

public interface OnTextChangedCallBack {

    void onTextChanged(String text);
}
