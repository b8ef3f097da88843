/*
 * Registers broadcast receivers on a single Context and remembers each one, so they can be
 * unregistered one by one or all at once.
 */
package com.dallenor.core.component.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ReceiverManager {
    private final Context mContext;
    /**
     * This holds receivers in registration order. A receiver registered twice appears twice.
     */
    private final List<BroadcastReceiver> mList;

    public ReceiverManager(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mContext.registerReceiver(receiver, filter);
        mList.add(receiver);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter,
                                 String broadcastPermission, Handler scheduler){
        mContext.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        mList.add(receiver);
    }

    public void unRegisterReceiver(BroadcastReceiver receiver) {
        mContext.unregisterReceiver(receiver);
        // List.remove drops only the first matching entry.
        mList.remove(receiver);
    }

    /**
     * Each tracked receiver is unregistered in turn, and the list is cleared only after the loop,
     * so clearing cannot disturb the iteration.
     */
    public void unRegisterReceivers() {
        for (BroadcastReceiver receiver : mList) {
            mContext.unregisterReceiver(receiver);
        }
        mList.clear();
    }
}
