/*
 * ThreadPoolExecutor whose core and maximum sizes are both nThreads, so the pool never grows past
 * nThreads threads.
 */
package com.dallenor.core.common.taskscheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>Fixed by the default maximum number of threads ThreadPoolExecutor</p>
 */
public class FixedThreadPoolExecutor extends ThreadPoolExecutor {
  public FixedThreadPoolExecutor(int nThreads, BlockingQueue<Runnable> workQueue,
      ThreadFactory factory) {
    // Core threads do not time out by default, so the zero keep-alive has no effect.
    super(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, workQueue, factory);
  }
}
