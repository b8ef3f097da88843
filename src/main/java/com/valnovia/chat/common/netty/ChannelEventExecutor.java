/*
 * Wraps one Netty EventExecutor for a single channel so that the channel's tasks run one after
 * another from a private queue, while lifecycle calls pass straight to the wrapped executor.
 * execute adds the task to the queue and schedules run on the wrapped executor only when no drain
 * is already under way, which the running flag tracks. run drains the queue until it is empty or
 * the channel is closed or inactive. A semaphore sized by rate counts the pending tasks: when no
 * permit is left, auto-read is turned off, and each finished task releases a permit and turns
 * auto-read back on.
 */
package com.valnovia.chat.common.netty;

import io.netty.channel.Channel;
import io.netty.util.concurrent.AbstractEventExecutor;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelEventExecutor extends AbstractEventExecutor implements Runnable {
    private Queue<Runnable> queue=new LinkedBlockingQueue<>();
    private AtomicBoolean running=new AtomicBoolean(false);
    private EventExecutor eventExecutor;
    private Channel channel;
    private Semaphore semaphore;

    public ChannelEventExecutor(EventExecutor eventExecutor, Channel channel, int rate) {
        this.eventExecutor = eventExecutor;
        this.channel = channel;
        this.semaphore =new Semaphore(rate);
    }

    /************************************************以下是代理EventExecutor中的方法**********************************************/
    @Override
    public boolean isShuttingDown() {
        return eventExecutor.isShuttingDown();
    }

    @Override
    public Future<?> shutdownGracefully(long quietPeriod, long timeout, TimeUnit unit) {
        return eventExecutor.shutdownGracefully(quietPeriod, timeout,unit);
    }

    @Override
    public Future<?> terminationFuture() {
        return eventExecutor.terminationFuture();
    }

    @Override
    public void shutdown() {
        eventExecutor.shutdown();
    }

    @Override
    public boolean isShutdown() {
        return eventExecutor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return eventExecutor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return eventExecutor.awaitTermination(timeout,unit);
    }

    @Override
    public boolean inEventLoop(Thread thread) {
        return eventExecutor.inEventLoop(thread);
    }

    @Override
    public void execute(Runnable command) {
       //没拿到信号量则暂停channel自动读取
       if (!semaphore.tryAcquire()){
           channel.config().setAutoRead(false);
       }
        // The task is queued whether or not a permit was taken: with rate 2, the third pending
        // task turns auto-read off but is still queued, not dropped.
        queue.add(command);
        //保证事件是顺序执行的,防止频繁调度
        if (running.compareAndSet(false,true)){
            //这里提交的是整个事件的调度操作
            eventExecutor.execute(this);
        }
    }

    @Override
    public void run() {
        try {
            //因为会有并发，所以必须以channel好状态进行循环
            while (true){
                if (!channel.isOpen()){
                    break;
                }
                //判断信道是否活跃
                if (!channel.isActive()){
                    break;
                }
               Runnable poll = queue.poll();
                if (poll==null){
                 break;
                }
                try {
                  poll.run();
                }finally {
                   //把channel对应的信号量放回
                    semaphore.release();
                    channel.config().setAutoRead(true);
                }
            }
            //退出循环时恢复自动读取
            channel.config().setAutoRead(true);
        }finally {
            // Clearing running before the queue is checked again covers a task that was added
            // after poll returned null while running was still true. That execute call did not
            // schedule run, so this call does, and the compareAndSet keeps it to one scheduled
            // drain.
            running.set(false);
            if (channel.isActive() && !queue.isEmpty() && running.compareAndSet(false,true)){
                eventExecutor.execute(this);
            }
        }
    }
}
