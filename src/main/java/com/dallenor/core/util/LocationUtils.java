/*
 * Reports whether location services are on, reading the system setting that fits the device's API
 * level.
 */
package com.dallenor.core.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class LocationUtils {

    @SuppressWarnings("deprecation")
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // If LOCATION_MODE is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
            // so the method returns false.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            // Before KitKat the allowed providers come as a comma-separated string; null or empty
            // means none are enabled.
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
