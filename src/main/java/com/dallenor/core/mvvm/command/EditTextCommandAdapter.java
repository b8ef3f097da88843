/*
 * Forwards each text change of an EditText to a command as a String.
 * EditTextEventAdapter.onTextChanged creates and binds the watcher, and bindLifecycle unbinds it
 * on destroy.
 */
package com.dallenor.core.mvvm.command;

import android.widget.EditText;

import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.edittext.EditTextEventAdapter;
import com.dallenor.core.mvvm.event.edittext.OnTextChangedCallBack;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

public class EditTextCommandAdapter extends BaseCommandAdapter {

    public static void setUpdateTextCommand(EditText view, final ICommand command, TmLifecycleObservable lifecycle) {
        IEvent event = EditTextEventAdapter.onTextChanged(view, new OnTextChangedCallBack() {
            @Override
            public void onTextChanged(String text) {
                // The argument is the full current text, not just the changed span.
                command.execute(text);
            }
        });
        EditTextCommandAdapter.bindLifecycle(lifecycle, event);
    }
}
