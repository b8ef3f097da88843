/*
 * Promotes a running Service to the foreground with a low-priority, silent notification. The
 * builder is given a channel id, and on Android O and later a channel with that same id is created
 * before startForeground is called. Channels do not exist before O, so the builder's channel id is
 * ignored there.
 */
package com.dallenor.core.common.push.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import mobi.obreto.gsp.R;

public class ServiceUtil {
  public static void setServiceForeground(Service service, String title,
      String content, Intent intent, int icon) {
    // This id must match the one given to NotificationChannel below, or the notification is posted
    // to a channel that does not exist.
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(service, "com.hongxiang.child.protect.serviceChannle");
    builder.setOnlyAlertOnce(true);
    builder
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setContentText(content)
        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), icon))
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setSound(null)
        .setVibrate(null)
        .setShowWhen(false);
    if (intent != null) {
      // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent and
      // replace its extras with those of the newest intent.
      PendingIntent pendingIntent =
          PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      builder.setContentIntent(pendingIntent);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          "com.hongxiang.child.protect.serviceChannle",
          service.getString(R.string.notice_channel_other), NotificationManager.IMPORTANCE_LOW);
      // silent channel: no sound, vibration, lights or badge
      channel.setSound(null, null);
      channel.setVibrationPattern(null);
      channel.enableLights(false);
      channel.enableVibration(false);
      channel.setShowBadge(false);
      final NotificationManagerCompat notificationManagerCompat =
          NotificationManagerCompat.from(service);
      notificationManagerCompat.createNotificationChannel(channel);
    }
    // The notification id is fixed, so calling this again for the same service replaces the
    // existing notification rather than adding a second one.
    service.startForeground(65535, builder.build());
  }
}
