// Stand-in for the AnyThink/TopOn SDK (not served): internals that the decompiled com.anythink.core.common.task classes use.
// An extra-task strategy: pacing (ms between runs), daily cap, expiry and the actions to run.
package com.anythink.core.strategy;

import com.anythink.core.common.task.Action;

import java.util.ArrayList;
import java.util.List;

public class ExtraTaskStrategy {
    private final long pacing;
    private final int cap;
    private final long expireAt;
    private final List<Action> actions;

    public ExtraTaskStrategy(long pacing, int cap, long expireAt, List<Action> actions) {
        this.pacing = pacing;
        this.cap = cap;
        this.expireAt = expireAt;
        this.actions = actions;
    }

    public long getPacing() {
        return pacing;
    }

    public int getCap() {
        return cap;
    }

    public boolean isExpire() {
        return System.currentTimeMillis() > expireAt;
    }

    public List<Action> getActions() {
        return actions == null ? null : new ArrayList<>(actions);
    }
}
