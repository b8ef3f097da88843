/*
 * Starts and stops PushService through the application instance from BaseApplication. On Android O
 * and later the service has to be started with startForegroundService, which requires the service
 * to call startForeground shortly after it starts.
 */
package com.dallenor.core.common.push.util;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.dallenor.core.common.push.component.service.PushService;
import com.dallenor.core.component.application.BaseApplication;

public final class PushServiceUtil {
  private PushServiceUtil() {
  }

  public static void startPushService() {
    final Application application = BaseApplication.getInstance();
    final Intent service = new Intent(application, PushService.class);
    // Older versions have no foreground-start restriction, so startService is enough there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      application.startForegroundService(service);
    } else {
      application.startService(service);
    }
  }

  public static void stopPushService() {
    final Application application = BaseApplication.getInstance();
    application.stopService(new Intent(application, PushService.class));
  }
}
