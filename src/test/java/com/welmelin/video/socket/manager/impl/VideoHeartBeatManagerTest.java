package com.welmelin.video.socket.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heartbeat's receiver when two starts (connected, signed in) or two stops (the SDK's destroy, the closed
 * socket's listener) meet: the second comes while the first registers or unregisters it. */
@RunWith(RobolectricTestRunner.class)
public class VideoHeartBeatManagerTest {
    private static final Intent HEARTBEAT = new Intent("com.timoon.videolib_send_heartbeat");

    @Test
    public void ofTwoStartsOneRegistersAndOfTwoStopsOneUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        VideoHeartBeatManager[] manager = new VideoHeartBeatManager[1];
        manager[0] = new VideoHeartBeatManager(new ContextWrapper(app) {
            private boolean mInside;

            @Override
            public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                if (!mInside) {
                    mInside = true;
                    manager[0].startHeartBeat();
                }
                return super.registerReceiver(receiver, filter);
            }

            @Override
            public void unregisterReceiver(BroadcastReceiver receiver) {
                if (mInside) {
                    mInside = false;
                    manager[0].stopHeartBeat();
                }
                super.unregisterReceiver(receiver); // a second unregister throws "Receiver not registered"
            }
        });

        manager[0].startHeartBeat();
        assertEquals(1, shadowOf(app).getReceiversForIntent(HEARTBEAT).size());
        manager[0].stopHeartBeat();
        assertEquals(0, shadowOf(app).getReceiversForIntent(HEARTBEAT).size());
    }
}
