/*
 * BlockCanary settings that switch off the notification shown for detected blocks.
 */
package com.dallenor.core.common.canary;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public boolean displayNotification() {
        return false;
    }
}
