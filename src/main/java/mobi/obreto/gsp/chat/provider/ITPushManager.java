package mobi.obreto.gsp.chat.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dallenor.core.component.application.BaseApplication;
import com.dallenor.core.common.push.util.PushServiceUtil;

import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * Keeps the chat push channel up: startPush starts the push service for the signed-in user, and after a
 * notification the next check is scheduled (ITService runs ACTION_CHECK_PUSH, which calls startPush again).
 */
public class ITPushManager {
    private static final long CHECK_PUSH_INTERVAL = 15 * 60 * 1000L;

    private static ITPushManager instance;

    public static synchronized ITPushManager getInstance() {
        if (instance == null) {
            instance = new ITPushManager();
        }
        return instance;
    }

    private ITPushManager() {
    }

    public void startPush() {
        if (!TextUtils.isEmpty(GSPSharedPreferences.getInstance().getUid())) {
            PushServiceUtil.startPushService();
        }
    }

    public void scheduleNextCheckPush() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, ITService.class);
        intent.setAction(ITActions.ACTION_CHECK_PUSH);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + CHECK_PUSH_INTERVAL,
                pendingIntent);
    }
}
