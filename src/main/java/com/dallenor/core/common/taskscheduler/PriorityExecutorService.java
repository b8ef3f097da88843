/*
 * A view onto a shared ExecutorService that gives every submitted task the same priority. Several
 * views may share one pool, as TaskScheduler.newExecutorService does, and each view tracks its own
 * pending tasks in mQueue. execute wraps the runnable in a PriorityRunnable, which adds itself to
 * mQueue when constructed and removes itself after it runs. Shutting down only cancels this view's
 * tasks; the shared pool keeps running.
 */
package com.dallenor.core.common.taskscheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <p>Priority thread pool implementation, priority tasks are preferred execution.</p>
 * <p>For all tasks in the queue，can be canceled directly, not executed.</p>
 */
public class PriorityExecutorService extends AbstractExecutorService {

  private final Queue<PriorityRunnable> mQueue;
  private final ExecutorService mExecutorService;
  private final int mPriority;
  private volatile boolean mShutdown;

  public PriorityExecutorService(ExecutorService executorService, int priority) {
    mExecutorService = executorService;
    mPriority = priority;
    mQueue = new ConcurrentLinkedQueue<>();
  }

  @Override public void shutdown() {
    // Canceled tasks stay in the pool's queue; when a worker reaches one, it skips the work and
    // removes the task from mQueue.
    for (PriorityRunnable priorityRunnable : mQueue) {
      priorityRunnable.setCanceled(true);
    }
    mShutdown = true;
  }

  @Override public List<Runnable> shutdownNow() {
    List<Runnable> tasks = new ArrayList<Runnable>();
    for (PriorityRunnable priorityRunnable : mQueue) {
      priorityRunnable.setCanceled(true);
      // Returns the wrapped runnables, not their PriorityRunnable wrappers.
      tasks.add(priorityRunnable.getRunnable());
    }
    mShutdown = true;
    return tasks;
  }

  @Override public boolean isShutdown() {
    return mShutdown;
  }

  @Override public boolean isTerminated() {
    // A running task counts as pending, because it leaves mQueue only after it finishes.
    return mQueue.isEmpty();
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    // Delegates to the shared pool, so it waits on every task in that pool, not just this view's
    // tasks.
    return mExecutorService.awaitTermination(timeout, unit);
  }

  @Override public void execute(Runnable runnable) {
    // After shutdown, new tasks are dropped without a RejectedExecutionException.
    if (mShutdown) return;
    PriorityRunnable priorityRunnable = new PriorityRunnable(mPriority, runnable, mQueue);
    mExecutorService.execute(priorityRunnable);
  }
}
