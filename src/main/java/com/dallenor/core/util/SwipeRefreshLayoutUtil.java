package com.dallenor.core.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新的默认颜色
 */
public final class SwipeRefreshLayoutUtil {

    private SwipeRefreshLayoutUtil() {
    }

    public static void setDefaultColorSchemeResources(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }
}
