package com.anythink.core.common.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.anythink.core.common.base.SdkContext;
import com.anythink.core.common.packages.PackageInfoHelper;
import com.anythink.core.common.utils.CommonUtils;
import com.anythink.core.common.utils.SPUtil;
import com.anythink.core.strategy.ExtraTaskStrategy;
import com.anythink.core.strategy.ExtraTaskStrategyManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExtraTaskManager {

    private final String tag = ExtraTaskManager.class.getSimpleName();
    private static volatile ExtraTaskManager instance;
    private Context context;

    private AtomicBoolean running;

    private final String lastExecutionTimeKey = "last_execution_time";
    private final String executionCountKey = "execution_count";

    private long lastExecutionTime = 0;
    private int todayExecutionCount = 0;

    public static ExtraTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExtraTaskManager.class) {
                if (instance == null) {
                    instance = new ExtraTaskManager(context);
                }
            }
        }
        return instance;
    }

    private ExtraTaskManager(Context context) {
        this.context = context;
        running = new AtomicBoolean(false);
        lastExecutionTime = SPUtil.getLong(context, "anythink_sdk", lastExecutionTimeKey, 0L);
        if (lastExecutionTime <= 0) {
            todayExecutionCount = 0;
        } else {
            if (isSameDay(System.currentTimeMillis(), lastExecutionTime)) {
                todayExecutionCount = SPUtil.getInt(context, "anythink_sdk", executionCountKey, 0);
            } else {
                todayExecutionCount = 0;
            }
        }

    }

    public final void schedule() {
        com.anythink.core.common.utils.thread.ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    context = SdkContext.getInstance().getContext();
                }
                if (context == null) {
                    return;
                }
                String appId = com.anythink.core.strategy.StrategyManager.getInstance(context)
                        .getAppStrategy(SdkContext.getInstance().getAppId()).getExtraTaskId();
                if (TextUtils.isEmpty(appId)) {
                    return;
                }

                if (running.getAndSet(true)) {
                    return;
                }

                final ExtraTaskStrategy strategy = ExtraTaskStrategyManager.getInstance(context).getStrategy();
                if (strategy == null) {
                    ExtraTaskStrategyManager.getInstance(context).loadStrategy(appId, new ExtraTaskStrategyManager.OnStrategyLoadListener() {
                        @Override
                        public final void onStrategyLoaded(ExtraTaskStrategy strategy) {
                            runIfAllowed(appId, strategy);
                        }
                    });
                    return;
                }

                runIfAllowed(appId, strategy);
            }
        }, 2, true);
    }

    private void runIfAllowed(String appId, ExtraTaskStrategy strategy) {
        if (strategy == null) {
            resetRunning();
            return;
        }
        // pacing: too soon since the last run; capping: today's run limit reached
        boolean isPacing = (lastExecutionTime + strategy.getPacing() >= System.currentTimeMillis());
        boolean isCapping = todayExecutionCount >= strategy.getCap();
        new StringBuilder("checkToRunExtraTask pacing:").append(isPacing).append(",capping:").append(isCapping).append(",mTodayTaskActionCount:").append(todayExecutionCount).append(",mLastTaskActionTime:").append(lastExecutionTime).append(",strategyCap:").append(strategy.getCap()).append(",strategyPacing:").append(strategy.getPacing());
        if (isPacing || isCapping) {
            resetRunning();
        } else {
            boolean isSame = isSameDay(System.currentTimeMillis(), lastExecutionTime);
            if (isSame) {
                todayExecutionCount++;
            } else {
                todayExecutionCount = 1;
            }
            SPUtil.putInt(context, "anythink_sdk", executionCountKey, todayExecutionCount);
            lastExecutionTime = System.currentTimeMillis();
            SPUtil.putLong(context, "anythink_sdk", lastExecutionTimeKey, lastExecutionTime);

            new StringBuilder("check extraTaskStrategy.isExpire():").append(strategy.isExpire());
            if (strategy.isExpire()) {
                if (!CommonUtils.isNetworkAvailable(context)) {
                    resetRunning();
                    return;
                }

                ExtraTaskStrategyManager.getInstance(context).loadStrategy(appId, new StrategyExpiredListener(this));
            } else {
                List<Action> actions = strategy != null ? strategy.getActions() : null;
                runTaskList(strategy, actions);
            }
        }
    }

    void runTaskList(ExtraTaskStrategy strategy, List<Action> actionList) {
        if (strategy == null || actionList == null || actionList.size() == 0) {
            com.anythink.core.common.tracking.EventTracker.trackExtraTask("Has extraTaskStrategy：" + (strategy != null), 5, strategy != null ? strategy.getCap() : 0, todayExecutionCount - 1);
            resetRunning();
            return;
        }
        final Action action = actionList.remove(0);
        if (!TextUtils.isEmpty(action.getName())) {
            com.anythink.core.common.packages.PackageInfoManager.getInstance().getPackageInfo(context, action.getName(), new PackageInfoHelper.Callback() {
                @Override
                public final void onPackageInfo(PackageInfo packageInfo) {
                    if (packageInfo != null) {
                        runTask(strategy, action);
                    } else {
                        new StringBuilder("runExtraTaskList action filter by rule,rule:").append(action.getName());
                        runTaskList(strategy, actionList);
                    }
                }
            });
        } else {
            runTask(strategy, action);
        }
    }

    private void runTask(final ExtraTaskStrategy strategy, Action action) {
        action.execute(context, new ActionCallback() {
            @Override
            public void onSuccess(String name) {
                com.anythink.core.common.tracking.EventTracker.trackExtraTask(name, 1, strategy.getCap(), todayExecutionCount - 1);
            }

            @Override
            public void onFail(int errorCode, String extraInfo) {
                new StringBuilder("runExtraTaskList actionFail,content:").append(extraInfo).append(",errorCode:").append(errorCode);
                com.anythink.core.common.tracking.EventTracker.trackExtraTask(extraInfo, errorCode, strategy.getCap(), todayExecutionCount - 1);
            }
        });
        resetRunning();
    }

    private void resetRunning() {
        running.set(false);
    }

    private static boolean isSameDay(long y, long z) {
        Calendar calA = Calendar.getInstance();
        calA.setTimeInMillis(y);
        Calendar calB = Calendar.getInstance();
        calB.setTimeInMillis(z);
        return calA.get(Calendar.YEAR) == calB.get(Calendar.YEAR)
                && calA.get(Calendar.MONTH) == calB.get(Calendar.MONTH)
                && calA.get(Calendar.DAY_OF_MONTH) == calB.get(Calendar.DAY_OF_MONTH);
    }

}
