/*
 * Queues log entries as Runnables for a background consumer, which writes each one to the Android
 * log and to a per-day text file in the app's external cache directory. The info and error methods
 * only enqueue work, and only when debug was on at construction. Inside each task, writeLog2File
 * uses createFile to get the path and createMessage to build the formatted line.
 */
package org.solmeza;

import android.util.Log;

import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.PhoneManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public class Logger {
    private String tag;
    /**
     * Read once when the Logger is built, so later changes to MoonVideoSDK.isDebug do not affect
     * this instance.
     */
    private boolean debug = MoonVideoSDK.isDebug;

    private LinkedBlockingQueue<Runnable> runnableList;

    public Logger(Class<?> clazz, LinkedBlockingQueue<Runnable> runnable) {
        this.tag = clazz.getSimpleName();
        this.runnableList = runnable;
    }

    public void info(String f, String... arguments) {
        if (debug) {
            // offer never blocks: if a bounded queue is full the entry is dropped. The text is
            // built when the task runs, e.g. info("play", "1", "2") gives "play ==> [1, 2]" and no
            // arguments give "play ==> []".
            runnableList.offer(new Runnable() {
                @Override
                public void run() {
                    Log.i(tag, f + " ==> " + Arrays.toString(arguments));
                    writeLog2File(Log.INFO, tag, f + " ==> " + Arrays.toString(arguments));
                }
            });
        }
    }

    public void error(String f, String... arguments) {
        if (debug) {
            runnableList.offer(new Runnable() {
                @Override
                public void run() {
                    Log.e(tag, f + " ==> " + Arrays.toString(arguments));
                    writeLog2File(Log.ERROR, tag, f + " ==> " + Arrays.toString(arguments));
                }
            });
        }
    }

    public void error(final String s, Throwable throwable) {
        if (debug) {
            runnableList.offer(new Runnable() {
                @Override
                public void run() {
                    Log.e(tag, s);
                    writeLog2File(Log.ERROR, tag, s);
                }
            });
        }
    }

    /**
     * Opens the day's file in append mode for each entry and closes it afterwards. Write failures
     * are printed and swallowed, but a RuntimeException from createFile escapes to the task's
     * caller.
     */
    private static void writeLog2File(int priority, String tag, String msg) {
        File file = createFile();
        String message = createMessage(priority, tag, msg);

        try {
            FileWriter writer = new FileWriter(file, true);
            if (message.length() > 0) {
                BufferedWriter bw = new BufferedWriter(writer);
                bw.append(message);
                bw.append('\n');
                bw.flush();
            }
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*根据当前的日期生成对应的日志文件*/
    private static File createFile() {
        long timeStamp = System.currentTimeMillis();
        String timeString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeStamp);
        // The yyyy-MM-dd pattern gives one file per local calendar day under the external cache
        // directory.
        String filePath = PhoneManager.getInstance().getmContext().getExternalCacheDir().getPath()+ File.separator + timeString + ".txt";
        File file = new File(filePath);

        File dir = file.getParentFile();
        // Missing parent directories are created first so that createNewFile can succeed.
        if (null != dir) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // Rethrown unchecked, so the failure leaves writeLog2File instead of being caught
                // there.
                throw new RuntimeException(e);
            }
        }
        return file;
    }

    /*创建一行日志的消息（详细的日志格式）*/
    private static String createMessage(int priority, String tag, String msg) {
        long currentTimeStamp = System.currentTimeMillis();

        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
                .format(currentTimeStamp);

        return dateTime + " " + tag + " " + getLogLevel(priority) + " " + msg + " ";
    }

    private static String getLogLevel(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                break;
        }
        // Unknown priorities fall back to their number, e.g. 9 becomes "9".
        return String.valueOf(priority);
    }

}
