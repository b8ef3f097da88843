// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
package com.anythink.core.common.packages;

import android.content.pm.PackageInfo;

public class PackageInfoHelper {
    public interface Callback {
        void onPackageInfo(PackageInfo packageInfo);
    }
}
