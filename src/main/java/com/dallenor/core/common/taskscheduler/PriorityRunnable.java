/*
 * Wraps a Runnable with a priority and registers itself in a caller-supplied queue as soon as it
 * is constructed. The queue therefore lists every task that has not yet finished. run skips the
 * inner runnable when the task has been canceled, but removes the task from the queue either way.
 */
package com.dallenor.core.common.taskscheduler;

import java.util.Queue;

/**
 * <p>Priority thread task class</p>
 * <p>Inert task can be canceled</p>
 */
public class PriorityRunnable implements Runnable {

  private final int mPriority;
  private final Runnable mRunnable;
  private final Queue<PriorityRunnable> mQueue;
  private volatile boolean mCanceled;

  public int getPriority() {
    return mPriority;
  }

  public boolean isCanceled() {
    return mCanceled;
  }

  public void setCanceled(boolean canceled) {
    mCanceled = canceled;
  }

  public Runnable getRunnable() {
    return mRunnable;
  }

  public PriorityRunnable(int priority, Runnable runnable, Queue<PriorityRunnable> queue) {
    check(priority);
    mPriority = priority;
    mRunnable = runnable;
    mQueue = queue;
    queue.add(this);
  }

  private void check(int priority) {
    // The check accepts 0 through 9 inclusive; for example, 9 is accepted, while 10 or -1 throws.
    if (9 < priority || priority < 0) {
      throw new IllegalArgumentException("Range: 0 < priority < 9");
    }
  }

  @Override public void run() {
    if (!isCanceled()) {
      mRunnable.run();
    }
    // If the inner runnable throws, this removal is skipped and the entry stays in the queue.
    mQueue.remove(this);
  }
}
