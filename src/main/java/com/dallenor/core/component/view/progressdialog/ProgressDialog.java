/*
 * Declares what callers can do with a progress dialog: show, query, dismiss, and set title,
 * message and cancelability.
 */
package com.dallenor.core.component.view.progressdialog;

/**
 * 统一跨ProgressDialog
 *
 */
public interface ProgressDialog {
    void show();

    boolean isShowing();

    void dismiss();

    void setTitle(String title);

    void setMessage(String message);

    void setCancelable(boolean cancelable);
}
