/*
 * Drives the library ProgressDialog from a boolean observable the same way the plain dialog
 * callback does: on each change, true calls show and false calls dismiss.
 */
package com.dallenor.app.ui.mvvm.adapter;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;

public class ProgressDialogVisibilityStatus extends Observable.OnPropertyChangedCallback {
    private final ProgressDialog mProgressDialog;

    public ProgressDialogVisibilityStatus(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Both boolean observable types are read the same way. Any other sender throws
        // UnsupportedOperationException, so attach this callback only to boolean properties.
        if (sender instanceof AlwaysObservableBoolean) {
            AlwaysObservableBoolean visibility = (AlwaysObservableBoolean) sender;
            // Each notification applies the current value again, whatever the previous value was.
            if (true == visibility.get()) {
                mProgressDialog.show();
            } else {
                mProgressDialog.dismiss();
            }
        } else if (sender instanceof ObservableBoolean) {
            ObservableBoolean visibility = (ObservableBoolean) sender;
            if (true == visibility.get()) {
                mProgressDialog.show();
            } else {
                mProgressDialog.dismiss();
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
