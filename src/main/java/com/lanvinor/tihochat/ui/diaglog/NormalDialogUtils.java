/*
 * Factory helpers that build a NormalDialog in one call; the red variant also colours the message
 * text red.
 */
package com.lanvinor.tihochat.ui.diaglog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NormalDialogUtils {

    /**
     * A null title, content or button text leaves that part as the layout sets it, because
     * NormalDialog's setters ignore null. The dialog is returned unshown, so the caller must call
     * show().
     */
    public static NormalDialog createNormalDialog(Context context,String title,String content,String canceltext,String oktext,
                                                  View.OnClickListener cancelListener,View.OnClickListener okListener){
        NormalDialog dialog = new NormalDialog(context);
        dialog.setCancelButton(canceltext,cancelListener);
        dialog.setOkButton(oktext,okListener);
        dialog.setMessage(content);
        dialog.setTitle(title);
        return dialog;

    }
    public static NormalDialog createRedNormalDialog(Context context,String title,String content,String canceltext,String oktext,
                                                  View.OnClickListener cancelListener,View.OnClickListener okListener){
        NormalDialog dialog = new NormalDialog(context);
        dialog.setCancelButton(canceltext,cancelListener);
        dialog.setOkButton(oktext,okListener);
        dialog.setMessage(content);
        dialog.setMessageColor(Color.RED);
        dialog.setTitle(title);
        return dialog;

    }

}
