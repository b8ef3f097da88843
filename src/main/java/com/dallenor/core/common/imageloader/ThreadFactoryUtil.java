/*
 * Builds ThreadFactory instances that place every thread in one new ThreadGroup named by the
 * prefix. Threads get numbered names, are forced to non-daemon, and receive the requested priority
 * through ThreadPriorityUtil.
 */
package com.dallenor.core.common.imageloader;

import com.dallenor.core.util.ThreadPriorityUtil;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.obreto.base.common.logger.Logger;

/**
 * ClassName:ThreadFactoryUtil 线程工厂 
 * Function: ThreadFactoryUtil has contains method：createThreadFactory method is to create ThreadFactory Object
 * ThreadFactoryUtil 包含方法：
 * createThreadFactory 工厂方法创建ThreadFactory对象
 */
public class ThreadFactoryUtil {

    private ThreadFactoryUtil() {

    }

    public static ThreadFactory createThreadFactory(String threadNamePrefix, int threadPriority) {
        return new DefaultThreadFactory(threadNamePrefix, threadPriority);
    }

    private static class DefaultThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        /**
         * Starts at 1 and is atomic, so concurrent newThread calls get distinct numbers: the
         * prefix "img" yields img-Thread-1, then img-Thread-2.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int threadPriority;

        DefaultThreadFactory(String threadNamePrefix, int threadPriority) {
            this.threadPriority = threadPriority;
            group = new ThreadGroup(threadNamePrefix);
            namePrefix = group.getName() + "-Thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            String name = namePrefix + threadNumber.getAndIncrement();
            // A stack size of 0 lets the platform pick its default.
            Thread t = new Thread(group, r, name, 0);

            Logger.d("Create Thread:" + name);

            // New threads inherit daemon status from the creating thread, so this resets it.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            ThreadPriorityUtil.setPriority(t, threadPriority);

            return t;
        }
    }

}
