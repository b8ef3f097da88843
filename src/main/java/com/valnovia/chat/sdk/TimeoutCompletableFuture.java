/*
 * Extends CompletableFuture so that each instance fails with TimeoutException once its timeout
 * elapses, unless something completed it first. All instances share one scheduled pool sized to
 * the CPU count, and the timer task checks isDone before failing the future. A normal completion
 * therefore leaves the late task nothing to do. finallyTask attaches cleanup that runs whichever
 * way the future ends.
 */
package com.valnovia.chat.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiConsumer;

/**
 * 使用ScheduledExecutorService调度器实现CompletableFuture支持超时释放
 */
public class TimeoutCompletableFuture<T> extends CompletableFuture<T> {

    private static ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());

    public TimeoutCompletableFuture(long timeout) {
        // The timer starts at construction, so timeout is measured in milliseconds from here;
        // completeExceptionally has no effect on an already completed future, so a race with a
        // real reply still yields one result.
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                if (!TimeoutCompletableFuture.this.isDone() && !TimeoutCompletableFuture.this.isCancelled())
                    TimeoutCompletableFuture.this.completeExceptionally(new TimeoutException());
            }
        }, timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * 不论成功或失败,完成后都执行runnable
     */
    public CompletableFuture<T> finallyTask(final Runnable runnable) {
        final CompletableFuture<T> future = new CompletableFuture<>();
        // The runnable is in finally, so it runs after success, failure or timeout; the method
        // returns this same future, so chained stages see the original result.
        whenComplete(new BiConsumer<T, Throwable>() {
            @Override
            public void accept(T t, Throwable throwable) {
                try {
                    if (throwable != null) {
                        future.completeExceptionally(throwable);
                    } else {
                        future.complete(t);
                    }
                } finally {
                    runnable.run();
                }
            }
        });
        return this;
    }
}
