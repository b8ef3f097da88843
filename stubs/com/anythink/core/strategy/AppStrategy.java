// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// The app's strategy from the SDK's server; with no server reached it names no extra task.
package com.anythink.core.strategy;

public class AppStrategy {
    private String extraTaskId = "";

    public String getExtraTaskId() {
        return extraTaskId;
    }
}
