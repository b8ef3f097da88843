package com.anythink.core.common.task;

import com.anythink.core.strategy.ExtraTaskStrategy;
import com.anythink.core.strategy.ExtraTaskStrategyManager;

import java.util.List;

final class StrategyExpiredListener implements ExtraTaskStrategyManager.OnStrategyLoadListener {
    final ExtraTaskManager manager;

    StrategyExpiredListener(ExtraTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStrategyLoaded(ExtraTaskStrategy strategy) {
        List<Action> actions = strategy != null ? strategy.getActions() : null;
        manager.runTaskList(strategy, actions);
    }
}
