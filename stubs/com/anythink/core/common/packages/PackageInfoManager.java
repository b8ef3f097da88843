// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// Looks a package up through the PackageManager; null when it is not installed.
package com.anythink.core.common.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoManager {
    private static final PackageInfoManager INSTANCE = new PackageInfoManager();

    public static PackageInfoManager getInstance() {
        return INSTANCE;
    }

    public void getPackageInfo(Context context, String packageName, PackageInfoHelper.Callback callback) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        callback.onPackageInfo(info);
    }
}
