/*
 * Chooses one vendor push service from the device manufacturer and registers the app with it so
 * the device can get a push token. initPush is the entry point. It tests Huawei/Honor, then vivo,
 * then Oppo/OnePlus, then Xiaomi, and runs only the first match; any other maker gets no push
 * setup. The Oppo and vivo tokens arrive later in callbacks. Each goes through the same rule: a
 * null or empty token is dropped, and a token that differs from the stored notice id is saved to
 * GSPSharedPreferences and posted on RxBus as "Token_CHANGE". Xiaomi registers only when running
 * in the app's main process.
 */
package com.dallenor.app.ui.setup.rom;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.push.HmsMessaging;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class FactoryUtils {
    private static final String TAG = "initPush";
    //制造商
    private static final String own = android.os.Build.MANUFACTURER;


    /**
     * Honor devices are sent down the Huawei branch.
     */
    public static Boolean isHuaWei() {
        return own.equalsIgnoreCase("Huawei") || own.equalsIgnoreCase("HONOR");
    }

    public static Boolean isVivo() {
        return own.equalsIgnoreCase("vivo");
    }

    public static Boolean isOppo() {
        // OnePlus devices use the same Heytap push service as Oppo.
        return own.equalsIgnoreCase("oppo") || own.equalsIgnoreCase("OnePlus");
    }

    public static Boolean isXiaoMi() {
        return own.equalsIgnoreCase("Xiaomi");
    }


    //小米
    private static void XiaoMiInit(Context context) {
        // Other processes of the app return here without registering, so each device registers
        // once.
        if (shouldInit()) {
            Log.d(TAG, "XiaoMiInit");
            //初始化push推送服务
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); //小米MIPUSH的key和id
        }
    }

    // Only the main process should register for push
    private static boolean shouldInit() {
        // Uses the application singleton rather than a passed Context, so DallenorApplication.app
        // must be set before initPush runs.
        ActivityManager am = ((ActivityManager) DallenorApplication.app.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = DallenorApplication.app.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        // The result is true only when some running process has this pid and the main process
        // name; an empty list gives false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    //oppo
    private static void OppOInit(Context context) {
        Log.d(TAG, "OppOInit");
        // The Heytap manager is initialised before register is called.
        HeytapPushManager.init(context, false);
        HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", null, new ICallBackResultService() {
            @Override
            public void onRegister(int i, String token) {
                Log.d(TAG, "OPPO: " + token);
                // The equality test means a repeated identical token is neither saved again nor
                // re-posted.
                if (token == null || token.isEmpty()) return;
                if (!token.equals(GSPSharedPreferences.getInstance().getNoticeId())) {
                    GSPSharedPreferences.getInstance().setNoticeId(token);
                    RxBus.post(new BusData("Token_CHANGE", token));
                }

            }

            @Override
            public void onUnRegister(int i) {

            }

            @Override
            public void onGetPushStatus(int i, int i1) {

            }

            @Override
            public void onGetNotificationStatus(int i, int i1) {

            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "OppOInitError:" + s);

            }

            @Override
            public void onSetPushTime(int i, String s) {

            }
        });
    }

    //vivo
    private static void VivoInit(Context context) {
        try {
            PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(context).initialize(config);
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    Log.d(TAG, "state: " + state);
                    // Only state 0 is treated as push being on; only then is the registration id
                    // fetched.
                    if (state == 0) {
                        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String token) {
                                Log.d(TAG, "VIVO: " + token);
                                if (token == null || token.isEmpty()) return;
                                if (!token.equals(GSPSharedPreferences.getInstance().getNoticeId())) {
                                    GSPSharedPreferences.getInstance().setNoticeId(token);
                                    RxBus.post(new BusData("Token_CHANGE", token));
                                }
                            }

                            @Override
                            public void onFail(Integer integer) {

                            }
                        });
                    }
                }
            });

        } catch (VivoPushException ignored) {
        }
    }


    //开启华为自动同步push
    private static void setAutoInitEnabled(Context context) {
        Log.d(TAG, "HUAWEI init");

        // Only turns on automatic initialisation; no token is read or stored here, unlike the Oppo
        // and vivo paths.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }


    //初始化推送服务
    public static void initPush(Context context) {
        // The else-if chain means a device matches at most one service.
        if (isHuaWei()) {
            setAutoInitEnabled(context);
        } else if (isVivo()) {
            VivoInit(context);
        } else if (isOppo()) {
            OppOInit(context);
        } else if (isXiaoMi()) {
            XiaoMiInit(context);
        }
    }
}
