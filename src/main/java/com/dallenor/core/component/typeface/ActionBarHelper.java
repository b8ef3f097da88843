package com.dallenor.core.component.typeface;

import android.os.Build;
import android.text.SpannableString;

import androidx.appcompat.app.ActionBar;

public class ActionBarHelper {
    private static final String TAG = "ActionBarHelper";

    /**
     * The CharSequence overloads always pass toString(), which drops any spans.
     */
    public static void setTitle(ActionBar actionBar, CharSequence title) {
        actionBar.setTitle(title.toString());
    }

    /**
     * A SpannableString argument selects this overload over the CharSequence one, so spans are
     * kept by default.
     */
    public static void setTitle(ActionBar actionBar, SpannableString title) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // LG devices on API 16 get the title as plain text instead of spannable text
        if (sdkInt == 16 && Build.MANUFACTURER.toUpperCase().equals("LGE")) {
            actionBar.setTitle(title.toString());
        } else {
            actionBar.setTitle(title);
        }
    }

    public static void setTitle(android.app.ActionBar actionBar, CharSequence title) {
        actionBar.setTitle(title.toString());
    }

    public static void setTitle(android.app.ActionBar actionBar, SpannableString title) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // LG devices on API 16 get the title as plain text instead of spannable text
        if (sdkInt == 16 && Build.MANUFACTURER.toUpperCase().equals("LGE")) {
            actionBar.setTitle(title.toString());
        } else {
            actionBar.setTitle(title);
        }
    }
}
