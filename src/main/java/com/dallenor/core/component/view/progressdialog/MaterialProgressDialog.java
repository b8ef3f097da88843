package com.dallenor.core.component.view.progressdialog;

import android.app.Activity;

/**
 * <pre>
 *  Description :ProgressDialog的实现（转圈等待框）；canFinish时取消对话框同时关闭所在的Activity
 * </pre>
 */
class MaterialProgressDialog implements ProgressDialog {

    private final android.app.ProgressDialog mDialog;

    MaterialProgressDialog(final Activity activity, boolean canFinish) {
        mDialog = new android.app.ProgressDialog(activity);
        mDialog.setIndeterminate(true);
        mDialog.setCanceledOnTouchOutside(false);
        if (canFinish) {
            mDialog.setOnCancelListener(dialog -> activity.finish());
        }
    }

    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void setTitle(String title) {
        mDialog.setTitle(title);
    }

    @Override
    public void setMessage(String message) {
        mDialog.setMessage(message);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }
}
