/*
 * Orders runnables from highest to lowest priority for TaskScheduler's PriorityBlockingQueue; for
 * example, a task with priority 9 sorts ahead of one with priority 2. Every element must be a
 * PriorityRunnable, or the cast throws ClassCastException.
 */
package com.dallenor.core.common.taskscheduler;

import java.util.Comparator;

public class PriorityRunnableComparator implements Comparator<Runnable> {
  @Override public int compare(Runnable lhs, Runnable rhs) {
    PriorityRunnable lhsRunnable = (PriorityRunnable) lhs;
    PriorityRunnable rhsRunnable = (PriorityRunnable) rhs;
    if (lhsRunnable.getPriority() > rhsRunnable.getPriority()) {
      return -1;
    } else if (lhsRunnable.getPriority() < rhsRunnable.getPriority()) {
      return 1;
    } else {
      // Ties compare equal, and PriorityBlockingQueue gives no order among equal elements.
      return 0;
    }
  }
}
