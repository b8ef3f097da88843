/*
 * Converts between longs and strings in another radix, with upper-case output: TenToRadix(255, 16)
 * returns "FF".
 */
package com.dallenor.core.util;

public class MathUtil {

    public static Long RadixToTen(String strFrom, int radix) {
        return Long.parseLong(strFrom, radix);
    }

    public static String TenToRadix(long nTo, int radix) {
        return Long.toString(nTo, radix).toUpperCase();
    }
}
