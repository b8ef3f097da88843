/*
 * Creates ProgressDialog instances backed by MaterialProgressDialog, either through the fluent
 * Builder or through the deprecated static newInstance overloads. Every path ends in the
 * four-argument newInstance, which sets the title and message only when they are non-empty.
 */
package com.dallenor.core.component.view.progressdialog;

import android.app.Activity;
import android.text.TextUtils;

/**
 * ProgressDialog 工厂类
 *
 */
public final class ProgressDialogFactory {

    /**
     * Private, so the class is used only through its static members.
     */
    private ProgressDialogFactory() {

    }

    public static final class Builder {
        private final Activity mActivity;
        /**
         * Stays false when canFinish is never called, which matches the two-argument newInstance.
         */
        private boolean mFinish;
        private String mTitle;
        private String mMessage;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder canFinish(boolean canFinish) {
            mFinish = canFinish;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public ProgressDialog build() {
            return newInstance(mActivity, mFinish, mTitle, mMessage);
        }
    }

    @Deprecated
    public static ProgressDialog newInstance(Activity activity, String message) {
        return newInstance(activity, false, null, message);
    }

    @Deprecated
    public static ProgressDialog newInstance(Activity activity, boolean canFinish, String message) {
        return newInstance(activity, canFinish, null, message);
    }

    @Deprecated
    public static ProgressDialog newInstance(final Activity activity, final boolean canFinish, final String title, final String message) {
        ProgressDialog dialog = new MaterialProgressDialog(activity, canFinish);

        // A null or empty title or message skips the setter, so the dialog keeps whatever the
        // MaterialProgressDialog constructor set.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        return dialog;
    }

}
