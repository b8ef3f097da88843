/*
 * CommonObserver that asks its callback to hide the loading dialog after each non-null resource,
 * whatever the state.
 */
package com.lanvinor.tihochat.base;

import androidx.annotation.NonNull;

public class DialogObserver<T> extends CommonObserver<T> {


    private final DialogCallBack mDialogCallBack;

    public DialogObserver(@NonNull DialogCallBack dialogCallBack) {
        this.mDialogCallBack = dialogCallBack;
    }


    @Override
    protected void onComplete() {
        mDialogCallBack.cancelLoadingDialog();
    }

}
