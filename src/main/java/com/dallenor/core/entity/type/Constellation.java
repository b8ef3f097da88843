/*
 * Zodiac signs in calendar order from Capricorn to Sagittarius, with EMPTY for an unknown sign.
 * Unlike Sex and AccountState, EMPTY comes last here, so code 0 means CAPRICORN, not unset.
 */
package com.dallenor.core.entity.type;

public enum Constellation {

    /**
     * 摩羯座
     */
    CAPRICORN,

    /**
     * 水瓶座
     */
    AQUARIUS,

    /**
     * 双鱼座
     */
    PISCES,

    /**
     * 白羊座
     */
    ARIES,

    /**
     * 金牛座
     */
    TAURUS,

    /**
     * 双子座
     */
    GEMINI,

    /**
     * 巨蟹座
     */
    CANCER,

    /**
     * 狮子座
     */
    LEO,

    /**
     * 处女座
     */
    VIRGO,

    /**
     * 天秤座
     */
    LIBRA,

    /**
     * 天蝎座
     */
    SCORPIO,

    /**
     * 射手座
     */
    SAGITTARIUS,

    EMPTY;

    /**
     * Codes 0 to 11 map to the signs in declaration order, matching their ordinals. For example 4
     * gives TAURUS, while 12 or -1 gives EMPTY. This int overload never throws, unlike the
     * generated valueOf(String).
     */
    public static Constellation valueOf(int ordinal) {
        switch (ordinal) {
            case 0:
                return CAPRICORN;
            case 1:
                return AQUARIUS;
            case 2:
                return PISCES;
            case 3:
                return ARIES;
            case 4:
                return TAURUS;
            case 5:
                return GEMINI;
            case 6:
                return CANCER;
            case 7:
                return LEO;
            case 8:
                return VIRGO;
            case 9:
                return LIBRA;
            case 10:
                return SCORPIO;
            case 11:
                return SAGITTARIUS;
        }
        return Constellation.EMPTY;
    }
}
