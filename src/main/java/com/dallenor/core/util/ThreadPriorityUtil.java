package com.dallenor.core.util;

import android.os.Looper;

public final class ThreadPriorityUtil {
    private ThreadPriorityUtil() {
    }

    public static int getAndroidThreadPriority() {
        return Looper.getMainLooper().getThread().getPriority();
    }

    /**
     * Sets the priority of the given thread; it may not exceed the main thread's priority.
     */
    public static void setPriority(Thread t, int priority) {
        final int parentPriority = getAndroidThreadPriority();
        // Java priorities rise with the number, so anything above the main thread's priority is
        // rejected. An equal priority is allowed.
        if (parentPriority < priority) {
            throw new IllegalArgumentException("Argument exception: thread priority " + priority);
        }
        // Skips the call when the priority already matches.
        if (t.getPriority() != priority) {
            t.setPriority(priority);
        }
    }
}
