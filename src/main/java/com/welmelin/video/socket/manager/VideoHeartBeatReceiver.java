/*
 * Broadcast receiver that answers each received broadcast by asking its heartbeat manager to send
 * a heartbeat.
 */
package com.welmelin.video.socket.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VideoHeartBeatReceiver extends BroadcastReceiver {

    private IVideoHeartBeatManager mVideoHeartBeatManager;

    public VideoHeartBeatReceiver(IVideoHeartBeatManager videoHeartBeatManager) {
        this.mVideoHeartBeatManager = videoHeartBeatManager;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so any broadcast that matches the filter it was registered
        // with triggers a heartbeat.
        mVideoHeartBeatManager.sendHeartBeat();
    }
}
