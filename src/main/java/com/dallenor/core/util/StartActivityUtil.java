package com.dallenor.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * <pre>
 *  Description :常用的页面跳转
 * </pre>
 */
public final class StartActivityUtil {

    /** 联系人详情页（按类名启动，本类不依赖页面类） */
    private static final String CONTACT_DETAILS_ACTIVITY = "com.dallenor.app.ui.activity.ContactDetailsActivity";

    private StartActivityUtil() {
    }

    /**
     * 打开联系人详情，key/value作为Intent参数（如 "userId", uid）
     */
    public static void startContactDetailsActivity(Context context, String key, String value) {
        Intent intent = new Intent();
        intent.setClassName(context, CONTACT_DETAILS_ACTIVITY);
        intent.putExtra(key, value);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用详情设置页，用于手动授权
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
