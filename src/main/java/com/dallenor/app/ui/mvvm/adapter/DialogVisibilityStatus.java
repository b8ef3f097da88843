/*
 * Mirrors a boolean observable onto a dialog: registered as a property-change callback, it reads
 * the sender's value on each change and shows the dialog when it is true and dismisses it when it
 * is false.
 */
package com.dallenor.app.ui.mvvm.adapter;

import android.app.Dialog;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

public class DialogVisibilityStatus extends Observable.OnPropertyChangedCallback {
    private final Dialog mDialog;

    public DialogVisibilityStatus(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Only the two boolean observable types are handled. Any other sender throws
        // UnsupportedOperationException, so register this callback only on boolean properties.
        if (sender instanceof AlwaysObservableBoolean) {
            AlwaysObservableBoolean visibility = (AlwaysObservableBoolean) sender;
            if (true == visibility.get()) {
                mDialog.show();
            } else {
                mDialog.dismiss();
            }
        } else if (sender instanceof ObservableBoolean) {
            ObservableBoolean visibility = (ObservableBoolean) sender;
            if (true == visibility.get()) {
                mDialog.show();
            } else {
                mDialog.dismiss();
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
