/*
 * Turns every broadcast it is registered for into one heartbeat send on the manager passed in at
 * construction, and never reads the intent's contents.
 */
package com.dallenor.core.common.push.component.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallenor.core.common.push.manager.IHeartBeatManager;

public class HeartBeatReceiver extends BroadcastReceiver {

	private final IHeartBeatManager mHeartBeatManager;

	public HeartBeatReceiver(IHeartBeatManager heartBeatManager) {
		mHeartBeatManager = heartBeatManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mHeartBeatManager.sendHeartBeat();
	}
}
