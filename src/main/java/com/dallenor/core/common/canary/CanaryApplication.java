/*
 * Application class built on the analytics setup: after the parent initialize runs, it installs
 * LeakCanary, keeps the returned RefWatcher in a static field, and starts BlockCanary with the
 * notification-free context.
 */
package com.dallenor.core.common.canary;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanary;
import com.dallenor.core.component.application.AnalyticsApplication;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class CanaryApplication extends AnalyticsApplication {
    private static RefWatcher mRefWatcher;

    public static RefWatcher getRefWatcher() {
        return mRefWatcher;
    }

    @Override
    public void initialize(Context base) {
        super.initialize(base);
        mRefWatcher = LeakCanary.install(this);
        BlockCanary.install(this, new AppBlockCanaryContext()).start();
    }
}
