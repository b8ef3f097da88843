/*
 * Runs as a foreground service that keeps a push connection and a video-call SDK session alive and
 * reacts to system phone calls and incoming video calls. onCreate moves it to the foreground and
 * starts watching call state. onStartCommand waits for the multidex install to finish, after which
 * onCompleted opens the push connection in the background and initVideoSdk logs in, registers this
 * service for SDK phone-status events and subscribes to the bus. "VIDEOSDK" bus events send a
 * video invitation, and SDK status changes either open the call screen or post a full-screen
 * notification.
 */
package com.dallenor.core.common.push.component.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bolts.Task;

import com.dallenor.app.ui.ActivityManager;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.core.common.push.component.PushApplication;
import com.dallenor.core.common.push.util.ServiceUtil;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.multidex.InstallMultiDexApplication;
import com.dallenor.core.logic.push.IPushLogic;
import com.lanvinor.tihochat.video.VideoActivity;
import com.vallavan.support.multidex.InstallCompleteCallback;
import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.callback.PhoneStatusListener;
import com.umeng.umzid.R;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import rx.Subscription;
import rx.functions.Action1;

public class PushService extends Service implements PhoneStatusListener, InstallCompleteCallback {

    /**
     * Set false in onCreate and true only at the end of onDestroy's full path; read through
     * isDestroyed.
     */
    private boolean mDestroyed;

    /**
     * Stays null until onCompleted runs initVideoSdk, which is why onStartCommand and onDestroy
     * check it before use.
     */
    private MoonVideoSDK moonVideoSDK;
    private IPushLogic mPushLogic;
    /**
     * Holds the current bus subscription so initBus can drop an earlier one and onDestroy can end
     * it.
     */
    private Subscription bindsub;


    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Mirrors system telephony state into the video SDK, but only while the SDK reports a call in
     * progress.
     */
    private PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Log.d("wlf", "onCallStateChanged: ");
            super.onCallStateChanged(state, incomingNumber);
            MoonVideoSDK instance = MoonVideoSDK.getInstance(getApplicationContext());
            if (instance.isCalling()) {
                int currentStatus = instance.getCurrentStatus();
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        //空闲
                        instance.setSystemPhoneCalling(false);
                        break;
                    // Ringing falls through to off-hook, so an incoming system call is handled the
                    // same as one already answered.
                    case TelephonyManager.CALL_STATE_RINGING:
                        //响铃 电话打进来时
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        //摘机状态
                        if (currentStatus == 3) {
                            MoonVideoSDK.getInstance(getApplicationContext()).cancel();
                        } else if (currentStatus != 0) {
                            instance.hanup();
                        }
                        instance.setSystemPhoneCalling(true);
                        break;
                }

            }
        }
    };
    /**
     * Kept so onDestroy can unregister the same listener that onCreate registers.
     */
    TelephonyManager tm;

    @Override
    public void onCreate() {
        super.onCreate();
        mDestroyed = false;

        // Shows a persistent notification that opens SplashActivity when tapped.
        ServiceUtil.setServiceForeground(this, this.getString(R.string.app_name), "正在运行", new Intent(this, SplashActivity.class), mobi.obreto.gsp.R.drawable.splash_logo);
        Logger.d("PushService  :  onCreate  ");
        tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // This registration happens before the multidex install may be complete, so the listener
        // fetches the SDK instance itself instead of using the possibly null field.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * Called only from onCompleted; logs in with the uid stored in shared preferences, registers
     * this service for phone-status events, then sets up the bus subscription.
     */
    private void initVideoSdk() {

        moonVideoSDK = MoonVideoSDK.getInstance(PushService.this);
        moonVideoSDK.init("YOUR_APP_ID", "YOUR_APP_SECRET");
        moonVideoSDK.loginChatSDK(GSPSharedPreferences.getInstance().getUid());

        moonVideoSDK.addPhoneStatusListener(this);

        moonVideoSDK.setChatSDKListener(new MoonVideoSDK.ChatSDKListener() {
            @Override
            public void connect() {
                Logger.d("登录成功");
            }

            @Override
            public void disConnect() {
                Logger.d("登录失败");
            }
        });
        initBus();
    }

    /**
     * Dropping any previous subscription keeps a repeated initVideoSdk call from leaving two
     * handlers that would each send the invitation.
     */
    private void initBus() {
        if (bindsub != null) {
            bindsub.unsubscribe();
        }
        bindsub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("VIDEOSDK".equals(busData.getType())) {
                    Log.d("ljt", "VIDEOSDK_bus: ");
                    // Logs in again before sending if the SDK reports it is logged out or
                    // disconnected.
                    if (!moonVideoSDK.isLogin() || !moonVideoSDK.isConnect())
                        moonVideoSDK.loginChatSDK(GSPSharedPreferences.getInstance().getUid());
                    // The push logic is looked up from the app component on each event rather than
                    // cached.
                    mPushLogic = PushApplication.getAppComponent().getPushLogic();
                    ITMessage message = ITMessage.createSendMessage(ITMessage.MessageType.VIDEO_CONNECT);
                    message.from = GSPSharedPreferences.getInstance().getUid();
                    // The bus payload must be the target user's uid as a String; any other type
                    // fails this cast.
                    message.to = (String) busData.getData();
                    message.chatType = ITMessage.ChatType.SINGLE_CHAT;
                    TextMessageBody messageBody = new TextMessageBody("notify=401");//401就是邀请对方视频
                    message.addBody(messageBody);
                    mPushLogic.sendMessage(message, new ITCallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }

            }
        });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("PushService  ponStartCommand  " + flags + "  startId: " + startId);
        // When the install is already complete, onCompleted runs right away; otherwise this
        // service is registered as the callback and onCompleted runs later. Every start command
        // after completion calls onCompleted again, reconnecting and re-running initVideoSdk.
        if (InstallMultiDexApplication.getInstallMultiDexManager().isCompleted()) {
            onCompleted(getApplicationContext());
        } else {
            InstallMultiDexApplication.getInstallMultiDexManager().addInstallCompleteCallback(this);
        }
        // Restores a dropped session on later start commands once the SDK has been created.
        if (moonVideoSDK != null) {
            if (!moonVideoSDK.isLogin() || !moonVideoSDK.isConnect())
                moonVideoSDK.loginChatSDK(GSPSharedPreferences.getInstance().getUid());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        // If the install never completed, only the telephony listener was set up, so nothing else
        // is undone.
        if (!InstallMultiDexApplication.getInstallMultiDexManager().isCompleted()) {
            return;
        }
        if (moonVideoSDK != null) {
            moonVideoSDK.removePhoneStatusListener(this);
        }
        if (bindsub != null) {
            bindsub.unsubscribe();
        }
        // A failure while closing is printed and ignored so that mDestroyed and super.onDestroy
        // still run.
        try {
            DaggerApplication.getPushComponent().getConnectionManager().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDestroyed = true;
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void PhoneStatusChanged(int i, int i1, String s) {
        //i=1表示来电话了
        if (i == 1) {
            // If an app screen is visible, the call screen opens directly; otherwise a call
            // notification with a full-screen intent is posted. Either way the caller id s is
            // passed as remoteUid and the ring plays.
            if (ActivityManager.getInstance().isOnScreen()) {
                Intent intent = new Intent();
                intent.setClass(this, VideoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("remoteUid", s);
                startActivity(intent);

            } else {

                Intent it = new Intent(this, VideoActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtra("remoteUid", s);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites
                // its extras, so remoteUid always names the latest caller.
                PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 0,
                        it, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification =
                        new NotificationCompat.Builder(this, "defaultsv")
                                .setSmallIcon(mobi.obreto.gsp.R.drawable.splash_logo)
                                .setContentText(PushService.this.getString(mobi.obreto.gsp.R.string.ring))
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setCategory(NotificationCompat.CATEGORY_CALL)
                                .setAutoCancel(true)
                                .setContentIntent(fullScreenPendingIntent)
                                .setFullScreenIntent(fullScreenPendingIntent, true)
                                .build();
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The same id 123 is cancelled in the else branch, so ending the ring removes this
                // notification.
                notificationManager.notify(123, notification);

            }
            MoonVideoSDK.getInstance(this).playdefaultRing(this);
        } else {
            // Any status other than 1 clears the ring notification and stops the ring sound.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(123);
            MoonVideoSDK.getInstance(this).stopplay();
        }

    }

    @Override
    public void phoneTypeChage() {

    }

    @Override
    public void settime(int second) {

    }

    @Override
    public void onCompleted(Context context) {
        // The connection is opened on a bolts background thread, and initVideoSdk runs on the
        // calling thread without waiting for it.
        Task.callInBackground(() -> {
            DaggerApplication.getPushComponent().getConnectionManager().connect();
            return null;
        });

        initVideoSdk();

    }

}
