// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
package com.anythink.core.strategy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StrategyManager {
    private static StrategyManager instance;
    private final Map<String, AppStrategy> strategies = new HashMap<>();

    public static synchronized StrategyManager getInstance(Context context) {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    public synchronized AppStrategy getAppStrategy(String appId) {
        AppStrategy strategy = strategies.get(appId);
        if (strategy == null) {
            strategy = new AppStrategy();
            strategies.put(appId, strategy);
        }
        return strategy;
    }
}
