/*
 * Installs MultiDex and then runs the initialize callbacks on a background thread, then runs the
 * completion callbacks on the main thread. Both lists are shared with the manager and emptied as
 * each callback runs, so each callback fires once.
 */
package com.vallavan.support.multidex;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.util.Iterator;
import java.util.List;

public class InstallMultiDexTask extends AsyncTask<Void, Void, Void> {
    private final Context mContext;
    private final List<InitializeCallback> mInitList;
    private final List<InstallCompleteCallback> mCompleteList;

    public InstallMultiDexTask(Context context, List<InitializeCallback> initList, List<InstallCompleteCallback> completeList) {
        mContext = context;
        mInitList = initList;
        mCompleteList = completeList;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.d("MultiDexTask", "InstallMultidex");
        // Installed before any initialize callback, so those callbacks can use classes from the
        // secondary dex files.
        MultiDex.install(mContext);
        Log.d("MultiDexTask", "InitializeCallback");
        // 初始化
        Iterator<InitializeCallback> iterator = mInitList.iterator();
        while (iterator.hasNext()) {
            iterator.next().initialize(mContext);
            // Removing through the iterator, not the list, drains the shared list without a
            // ConcurrentModificationException.
            iterator.remove();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        Log.d("MultiDexTask", "InstallCompleteCallback");
        Iterator<InstallCompleteCallback> iterator = mCompleteList.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCompleted(mContext);
            iterator.remove();
        }
    }
}
