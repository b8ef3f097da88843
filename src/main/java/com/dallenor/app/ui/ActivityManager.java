package com.dallenor.app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> mActivities = new ArrayList<>();
    private int mStarted;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** An activity of the app is visible. */
    public boolean isOnScreen() {
        return mStarted > 0;
    }

    /** Closes the top activity when it is an ad screen (the ad SDK's or the ad library's). */
    public void finishTopAdActivity() {
        if (mActivities.isEmpty()) return;
        Activity top = mActivities.get(mActivities.size() - 1);
        String name = top.getClass().getName();
        if (name.startsWith("com.anythink.") || name.startsWith("com.calvemex.adlibrary.")) {
            top.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStarted--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
