package mobi.obreto.gsp.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示工具
 */
public class DateUtils {

    public static final String YYYY_MM_DD_HH_MM_SS_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 两条消息相隔不足此时间(毫秒)时不再显示时间 */
    private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

    /** 各星座开始的日期，按月份(1-12)；当天之前属于上一个星座 */
    private static final int[] CONSTELLATION_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * 消息列表里的时间：今天显示时分，昨天显示"昨天 时分"，今年显示月日，更早显示年月日
     */
    public static String getTimestampString(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "'Yesterday' HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    /**
     * 是否不是同一天（本地时间）
     */
    public static boolean isNewDay(long lastTime, long currentTime) {
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
        return last.get(Calendar.YEAR) != current.get(Calendar.YEAR)
                || last.get(Calendar.DAY_OF_YEAR) != current.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 距离untilTime还有几个小时（不足一小时按一小时算，已过为0）
     */
    public static long getHourInterval(long untilTime) {
        long diff = untilTime - System.currentTimeMillis();
        if (diff <= 0) {
            return 0;
        }
        return (diff + 3600 * 1000 - 1) / (3600 * 1000);
    }

    /**
     * DatePicker的日期(月份从0开始)转成 yyyy-MM-dd
     */
    public static String getCalendarString(int year, int monthOfYear, int dayOfMonth) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
    }

    /**
     * 星座序号，与 Constellation 和 R.array.constellations 的顺序一致(0 摩羯座 ... 11 射手座)
     *
     * @param month 月份 1-12
     * @param day   日
     */
    public static int getConstellation(int month, int day) {
        int index = day < CONSTELLATION_START_DAY[month - 1] ? month - 1 : month;
        return index % 12;
    }

    public static String getTimeOfFormat(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
