/*
 * Reads the default display's metrics through the window manager service into a new DisplayMetrics
 * object and returns it to the caller.
 */
package com.dallenor.core.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    public static DisplayMetrics getScreen(Context context) {
        WindowManager wmManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wmManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
