/*
 * Sets full-screen and status bar modes on a window, applying each one only on Android versions
 * that support it.
 */
package com.lanvinor.tihochat.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowUtils {

    public static void setScreenFull(Window global) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//如果 Android版本>=21
            // On API 21 and up, sticky immersive mode hides both system bars, which reappear
            // briefly after a swipe; older versions hide only the status bar.
            global.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            global.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public static void setLightStatusBar(Window global) {
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= 23) {
            // setSystemUiVisibility replaces all earlier flags, so this undoes a prior
            // setScreenFull; content is laid out behind a transparent status bar with dark icons,
            // and below API 23 nothing changes.
            global.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            global.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setDarkStatusBar(Window global) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Same layout as setLightStatusBar but without the light flag, so the status bar icons
            // stay light.
            global.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            global.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarColor(Window global, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            global.setStatusBarColor(color);
        }
    }

}
