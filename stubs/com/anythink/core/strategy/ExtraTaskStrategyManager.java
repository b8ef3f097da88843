// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// Holds the extra-task strategy; loading one asks the SDK's server, which is not reached here, so it loads none.
package com.anythink.core.strategy;

import android.content.Context;

public class ExtraTaskStrategyManager {
    private static ExtraTaskStrategyManager instance;
    private ExtraTaskStrategy strategy;

    public interface OnStrategyLoadListener {
        void onStrategyLoaded(ExtraTaskStrategy strategy);
    }

    public static synchronized ExtraTaskStrategyManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExtraTaskStrategyManager();
        }
        return instance;
    }

    public synchronized ExtraTaskStrategy getStrategy() {
        return strategy;
    }

    public void loadStrategy(String appId, OnStrategyLoadListener listener) {
        listener.onStrategyLoaded(getStrategy());
    }
}
