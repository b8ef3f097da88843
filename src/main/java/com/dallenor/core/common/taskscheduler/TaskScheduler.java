/*
 * Holds one process-wide ThreadPoolExecutor, created by the first init call, and hands out
 * PriorityExecutorService views onto it. init must run before newExecutorService, because
 * otherwise mTaskScheduler is null and the call throws NullPointerException. Any later init call
 * is ignored.
 */
package com.dallenor.core.common.taskscheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * <p>Task scheduling service, the service is actually a thread pool.</p>
 * <p>All tasks are delivered in this service proxy.</p>
 */
public class TaskScheduler {
  private static TaskScheduler mTaskScheduler;
  private final ThreadPoolExecutor mThreadPoolExecutor;
  private BlockingQueue<Runnable> mWorkQueue;
  private ThreadFactory mThreadFactory;

  private TaskScheduler() {
    final int core = Runtime.getRuntime().availableProcessors();
    final int max = core + 2;
    // For example, 4 processors give 6 threads and a capacity of 12. PriorityBlockingQueue is
    // unbounded, so the capacity is only its initial size.
    final int capacity = 2 * max;
    mWorkQueue = new PriorityBlockingQueue<Runnable>(capacity, new PriorityRunnableComparator());
    mThreadFactory = new DefaultThreadFactory("TaskScheduler");
    // Every thread is busy before a task is queued, and queued tasks are then taken in priority
    // order.
    mThreadPoolExecutor = new FixedThreadPoolExecutor(max, mWorkQueue, mThreadFactory);
  }

  private TaskScheduler(ThreadPoolExecutor threadPoolExecutor) {
    mThreadPoolExecutor = threadPoolExecutor;
  }

  public synchronized static void init() {
    if (mTaskScheduler == null) {
      mTaskScheduler = new TaskScheduler();
    }
  }

  /**
   * Priority ordering applies only if the supplied executor's queue orders tasks itself.
   */
  public synchronized static void init(ThreadPoolExecutor threadPoolExecutor) {
    if (mTaskScheduler == null) {
      mTaskScheduler = new TaskScheduler(threadPoolExecutor);
    }
  }

  public static ExecutorService newExecutorService(int priority) {
    return new PriorityExecutorService(mTaskScheduler.mThreadPoolExecutor, priority);
  }
}
