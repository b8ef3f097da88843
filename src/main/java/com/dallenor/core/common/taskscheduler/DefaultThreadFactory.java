/*
 * Creates the worker threads for the task pool. Every thread joins one ThreadGroup made in the
 * constructor and is named from that group's name plus a counter that starts at 1. For example,
 * new DefaultThreadFactory("TaskScheduler") produces "TaskScheduler-Thread-1", then
 * "TaskScheduler-Thread-2".
 */
package com.dallenor.core.common.taskscheduler;

import com.dallenor.core.util.ThreadPriorityUtil;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.obreto.base.common.logger.Logger;

/**
 * <p>The default task thread factory: numbered, non-daemon threads in one group,
 * all with the same priority</p>
 */
public class DefaultThreadFactory implements ThreadFactory {

  private static final int THREAD_PRIORITY = 3;
  /**
   * The atomic counter lets concurrent newThread calls each take a distinct number.
   */
  private final AtomicInteger mThreadNumber = new AtomicInteger(1);
  private final ThreadGroup mThreadGroup;
  private final String mNamePrefix;

  public DefaultThreadFactory(String name) {
    mThreadGroup = new ThreadGroup(name);
    mNamePrefix = mThreadGroup.getName() + "-Thread-";
  }

  @Override public Thread newThread(Runnable task) {
    final String name = mNamePrefix + mThreadNumber.getAndIncrement();
    // A stack size of 0 means the platform default.
    Thread thread = new Thread(mThreadGroup, task, name, 0);
    Logger.d("Create Thread:" + name);
    // A new thread inherits its daemon flag from the creating thread, so the flag is reset here.
    if (thread.isDaemon()) {
      thread.setDaemon(false);
    }
    // The same value, 3, is passed to ThreadPriorityUtil for every thread.
    ThreadPriorityUtil.setPriority(thread, THREAD_PRIORITY);
    return thread;
  }
}
