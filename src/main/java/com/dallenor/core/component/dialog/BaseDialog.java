package com.dallenor.core.component.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * <pre>
 *  Description :Dialog基类
 * </pre>
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
