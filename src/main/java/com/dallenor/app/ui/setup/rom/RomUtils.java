package com.dallenor.app.ui.setup.rom;

import android.os.Build;

/**
 * Which vendor ROM the phone runs, for SetupData's autostart / battery guide; by the same manufacturer names that
 * FactoryUtils picks the vendor push channel with.
 */
public class RomUtils {

    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("Huawei") || Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean checkIsOppoRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("OnePlus");
    }

    public static boolean checkIsVivoRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("vivo");
    }

    public static boolean checkIsMiuiRom() {
        return Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
    }
}
