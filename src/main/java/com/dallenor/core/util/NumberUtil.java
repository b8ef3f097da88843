package com.dallenor.core.util;

/**
 * 数字判断
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    public static boolean isNumber(char c) {
        return c >= '0' && c <= '9';
    }
}
