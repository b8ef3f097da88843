package mobi.obreto.base.common.logger;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String... messages) {
        Log.d(TAG, join(messages));
    }

    public static void df(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String... messages) {
        Log.e(TAG, join(messages));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    private static String join(String... messages) {
        return messages.length == 1 ? messages[0] : Arrays.toString(messages);
    }
}
