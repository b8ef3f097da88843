/*
 * Keeps the push connection alive by sending heartbeat messages on a repeating alarm while the
 * session is authenticated. A successful auth starts the alarm and registers a broadcast receiver
 * for the heartbeat action; a closed connection cancels both. Each alarm broadcast reaches the
 * receiver, which is handed this manager, and sendHeartBeat builds a minimal heartbeat request
 * under a partial wake lock and sends it through the shared push client. init must be called to
 * attach the listener that drives start and stop.
 */
package com.dallenor.core.common.push.manager.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.AuthListener;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.component.receiver.HeartBeatReceiver;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.manager.IHeartBeatManager;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.concurrent.atomic.AtomicBoolean;

import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.NetworkUtils;

public class HeartBeatManager implements IHeartBeatManager {

    /**
     * default value
     */
    private static final int HEARTBEAT_INTERVAL = 30;// second
    /**
     * heartbeat interval on wifi
     */
    private static final int WIFI_HEARTBEAT_INTERVAL = 30;// second

    /**
     * Tag for the wake lock held while a heartbeat is sent.
     */
    private static final String WAKELOCK = "HeartBeatWakeLock";

    private final Context mContext;
    private final AlarmManager mAlarmManager;
    private final PowerManager mPowerManager;
    private final PendingIntent mPendingIntent;
    private final HeartBeatReceiver mHeartBeatReceiver;
    /**
     * Guards against registering the receiver twice, or unregistering it when it is not
     * registered, which Android rejects with an exception.
     */
    private final AtomicBoolean mReceiverRegistered;
    private final AbstractPushClient mPushClient;
    private final IAuthManager mAuthManager;

    public HeartBeatManager(Context context) {
        this.mContext = context;
        this.mAlarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        this.mPowerManager = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
        mAuthManager = DaggerApplication.getPushComponent().getAuthManager();
        // The same PendingIntent instance is used to schedule and to cancel, so cancel matches the
        // alarm that startHeartBeat set.
        this.mPendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(ITActions.ACTION_SEND_HEARTBEAT), 0);

        mReceiverRegistered = new AtomicBoolean();
        // The receiver is created once and reused across start and stop cycles.
        mHeartBeatReceiver = new HeartBeatReceiver(this);

    }

    @Override
    public void init() {
        HeartBeatManagerListener heartBeatManagerListener = new HeartBeatManagerListener();
        mPushClient.addPushListener(heartBeatManagerListener);
        mAuthManager.addAuthListener(heartBeatManagerListener);
    }

    @Override
    public void startHeartBeat() {
        // The receiver is registered before the alarm is set so the first broadcast has a handler.
        registerReceiver();

        NetworkUtils.isWifi(mContext);
        // With an interval of 30 the first alarm is due 30000 ms from now and repeats about every
        // 30000 ms; RTC_WAKEUP wakes the device, and inexact timing lets the system batch alarms.
        mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + HEARTBEAT_INTERVAL * 1000,
                HEARTBEAT_INTERVAL * 1000, mPendingIntent);
    }

    @Override
    public void stopHeartBeat() {
        // Unregisters and cancels together so no broadcast arrives without a receiver and no alarm
        // keeps firing after stop.
        unregisterReceiver();
        mAlarmManager.cancel(mPendingIntent);
    }

    /**
     * Calling startHeartBeat again only reschedules the alarm; the receiver stays registered once.
     */
    private void registerReceiver() {
        if (true == mReceiverRegistered.get()) {
            return;
        }
        IntentFilter filter = new IntentFilter(
                ITActions.ACTION_SEND_HEARTBEAT);
        mContext.registerReceiver(mHeartBeatReceiver, filter);
        mReceiverRegistered.set(true);
    }

    private void unregisterReceiver() {
        if (false == mReceiverRegistered.get()) {
            return;
        }
        mContext.unregisterReceiver(mHeartBeatReceiver);
        mReceiverRegistered.set(false);
    }

    @Override
    public void sendHeartBeat() {
        // A partial wake lock keeps the CPU on while the request is built and sent after an alarm
        // wakes the device.
        PowerManager.WakeLock wakeLock = mPowerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK);
        wakeLock.acquire();
        try {
            ITMessage hearbeat = ITMessage.createHeartbeatMessage();
            hearbeat.from = GSPSharedPreferences.getInstance().getUid();
            MessageProtos.Message.Builder builder = MessageProtos.Message
                    .newBuilder();
            // Only the message type and chat type, as its enum ordinal, are set; no content or
            // timestamp is added to the heartbeat.
            MessageProtos.Message pb = builder.setMsgType(hearbeat.type.getValue()).setChatType(hearbeat.chatType.ordinal()).build();
            MessageRequestProtos.MessageRequest request = MessageRequestProtos.MessageRequest
                    .newBuilder()
                    .setMsg(pb)
                    .build();
            mPushClient.sendMessage(request);
        } finally {
            // Released in finally so a failing send does not leave the wake lock held.
            wakeLock.release();
        }
    }

    private class HeartBeatManagerListener implements PushListener, AuthListener {

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnecting() {

        }

        @Override
        public void onClosing() {

        }

        @Override
        public void onClosed() {
            // The heartbeat stops with the connection and resumes only after the next successful
            // auth.
            stopHeartBeat();
        }

        @Override
        public void onException(Throwable t) {

        }

        @Override
        public void onReceive(Object message) {

        }

        @Override
        public void onAuthSuccess() {
            // Starting on auth success rather than on connect means heartbeats are sent only for
            // an authenticated session.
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
