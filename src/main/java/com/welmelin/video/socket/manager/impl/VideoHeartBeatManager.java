/*
 * Schedules a repeating wake-up alarm that fires a fixed broadcast, and registers a receiver that
 * answers each broadcast by calling sendHeartBeat. The constructor builds the PendingIntent and
 * the receiver. init then subscribes one listener to the shared video client and the auth manager.
 * A connect or an auth success starts the heartbeat, and a closed connection stops it. An atomic
 * flag pairs receiver registration with unregistration, so repeated start or stop calls never
 * register or unregister twice.
 */
package com.welmelin.video.socket.manager.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.PushListener;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.socket.manager.IVideoHeartBeatManager;
import com.welmelin.video.socket.manager.VideoAuthListener;
import com.welmelin.video.socket.manager.VideoHeartBeatReceiver;
import com.welmelin.video.tlv.resp.AuthDataResp;

import java.util.concurrent.atomic.AtomicBoolean;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoHeartBeatManager implements IVideoHeartBeatManager {


    private final static String WAKELOCK = "VHeartBeatWakeLock";
    private static final int WIFI_HEARTBEAT_INTERVAL = 30;
    /**
     * In seconds; multiplied by 1000 for the alarm, so 30 gives a first delay and repeat period of
     * 30000 ms.
     */
    private static final int HEARTBEAT_INTERVAL = 30;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private Context mContext;
    private AlarmManager mAlarmManager;
    private PowerManager mPowerManager;
    private AbstractVideoClient mVideoClient;
    private IVideoAuthManager mAuthManager;
    private PendingIntent mPendingIntent;
    private VideoHeartBeatReceiver mHeartBeatReceiver;
    private AtomicBoolean mReceiverRegistered;
    private String uid;

    public VideoHeartBeatManager(Context context) {
        this.mContext = context;
        this.mAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        this.mPowerManager = (PowerManager) (context.getSystemService(context.POWER_SERVICE));
        this.mVideoClient = SingletonManager.getInstance().getVideoServiceClient();
        // Read from SingletonManager here, so the auth manager must already exist when this is
        // constructed; init later adds a listener to it.
        this.mAuthManager = SingletonManager.getInstance().getVideoAuthManager();
        Intent videoIntent = new Intent("com.timoon.videolib_send_heartbeat");
        // FLAG_IMMUTABLE was added in API 23, so older versions pass no flags.
        if (Build.VERSION.SDK_INT < 23) {
            this.mPendingIntent = PendingIntent.getBroadcast(this.mContext, 0, videoIntent, 0);
        } else {
            this.mPendingIntent = PendingIntent.getBroadcast(this.mContext, 0, videoIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        this.mReceiverRegistered = new AtomicBoolean();
        // The receiver holds this manager and calls back into sendHeartBeat on each broadcast.
        this.mHeartBeatReceiver = new VideoHeartBeatReceiver(this);
    }

    public void init() {
        HeartBeatManagerListener listener = new HeartBeatManagerListener();
        this.mVideoClient.addPushListener(listener);
        this.mAuthManager.addAuthListener(listener);
    }

    public void startHeartBeat() {
        // The flag lets the receiver register only once, even though startHeartBeat runs both on
        // connect and on auth success.
        registerReceiver();
        // Setting the alarm again with the same PendingIntent replaces the earlier schedule.
        // RTC_WAKEUP wakes the device, and inexact repeating lets the system batch the 30 s
        // period, so the actual spacing can drift.
        this.mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis()
                        + HEARTBEAT_INTERVAL * 1000, HEARTBEAT_INTERVAL * 1000,
                this.mPendingIntent);
    }

    public void stopHeartBeat() {
        unregisterReceiver();
        // Cancel matches the same PendingIntent, which ends the repeating alarm.
        this.mAlarmManager.cancel(this.mPendingIntent);
    }


    private void registerReceiver() {
        // Only the caller that flips the flag from false to true registers; later calls return
        // until unregisterReceiver clears it.
        if (!mReceiverRegistered.compareAndSet(false, true)) {
            return;
        }
        IntentFilter filter = new IntentFilter("com.timoon.videolib_send_heartbeat");
        this.mContext.registerReceiver(this.mHeartBeatReceiver, filter);
    }

    private void unregisterReceiver() {
        // Skipping when nothing is registered avoids unregisterReceiver throwing
        // IllegalArgumentException for an unknown receiver.
        if (!this.mReceiverRegistered.compareAndSet(true, false)) {
            return;
        }
        this.mContext.unregisterReceiver(this.mHeartBeatReceiver);
    }

    @Override
    public void sendHeartBeat() {
        logger.info("wlf", "video sendHeartBeat: sendHeartBeat");
    }

    @Override
    public void setloginInfo(String uid) {
        this.uid = uid;
    }

    private class HeartBeatManagerListener implements PushListener, VideoAuthListener {


        @Override
        public void onConnected() {
            // The heartbeat starts as soon as the socket connects, before auth completes;
            // onAuthSuccess calls start again.
            startHeartBeat();
        }

        @Override
        public void onReceive(Object msg) {

        }

        @Override
        public void onClosed() {
            // A closed connection unregisters the receiver and cancels the alarm.
            stopHeartBeat();
        }

        @Override
        public void onException(Throwable ex) {

        }

        @Override
        public void onAuthSuccess(AuthDataResp dataResp) {
            startHeartBeat();
        }

        @Override
        public void onAuthError() {

        }

        @Override
        public void onKickOut() {

        }
    }

}
