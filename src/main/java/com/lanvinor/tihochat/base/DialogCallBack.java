/*
 * Hooks for showing and hiding a loading dialog; DialogObserver calls cancelLoadingDialog.
 */
package com.lanvinor.tihochat.base;

public interface DialogCallBack {

    /**
     * 显示加装对话框
     */
    void showLoadingDialog();

    /**
     * 取消显示加载  dialog
     */
    void cancelLoadingDialog();
}
