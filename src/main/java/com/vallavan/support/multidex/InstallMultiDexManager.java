/*
 * Collects initialize and completion callbacks and passes both lists, by reference, to a single
 * InstallMultiDexTask. installMultiDex starts that task. The manager adds itself as a completion
 * callback, so isCompleted turns true only after the callbacks added before it have run.
 */
package com.vallavan.support.multidex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InstallMultiDexManager implements InstallCompleteCallback {
    private boolean mCompleted;
    private final List<InitializeCallback> mInitList = new ArrayList<>();
    private final List<InstallCompleteCallback> mCompleteList = new ArrayList<>();
    private final InstallMultiDexTask mTask;

    public boolean isCompleted() {
        return mCompleted;
    }

    public InstallMultiDexManager(Context context) {
        mTask = new InstallMultiDexTask(context, mInitList, mCompleteList);
    }

    public void installMultiDex() {
        mCompleted = false;
        addInstallCompleteCallback(this);
        // The task is an AsyncTask, which can run only once, so installMultiDex can be called only
        // once per manager.
        mTask.execute();
    }

    public void addInitializeCallback(InitializeCallback callback) {
        mInitList.add(callback);
    }

    public void addInstallCompleteCallback(InstallCompleteCallback callback) {
        mCompleteList.add(callback);
    }

    @Override
    public void onCompleted(Context context) {
        // UI线程
        mCompleted = true;
    }
}
