/*
 * Wraps an EventExecutorGroup for one channel. For each executor of the parent group, next hands
 * out a ChannelEventExecutor bound to that channel; it is created once and then reused from a
 * channel attribute. Lifecycle calls and iterator go straight to the parent, so iteration yields
 * the parent's own executors, not the wrappers.
 */
package com.valnovia.chat.common.netty;

import io.netty.channel.Channel;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.AbstractEventExecutorGroup;
import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.EventExecutorGroup;
import io.netty.util.concurrent.Future;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * 将EventExecutorGroup包装成ChannelEventLoopGroup
 */
public class ChannelEventLoopGroup extends AbstractEventExecutorGroup {

    private EventExecutorGroup parent;
    private Channel channel;
    /**
     * Passed to each ChannelEventExecutor as its rate, the number of semaphore permits before
     * auto-read is turned off.
     */
    private int queueSize;

    public ChannelEventLoopGroup(EventExecutorGroup parent, Channel channel,int queueSize) {
        this.parent = parent;
        this.channel = channel;
        this.queueSize = queueSize;
    }


    @Override
    public boolean isShuttingDown() {
        return parent.isShuttingDown();
    }

    @Override
    public Future<?> shutdownGracefully(long quietPeriod, long timeout, TimeUnit unit) {
        return parent.shutdownGracefully(quietPeriod, timeout,unit);
    }

    @Override
    public Future<?> terminationFuture() {
        return parent.terminationFuture();
    }

    @Override
    public void shutdown() {
        parent.shutdown();
    }

    @Override
    public boolean isShutdown() {
        return parent.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return parent.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return parent.awaitTermination(timeout,unit);
    }

    @Override
    public EventExecutor next() {
        EventExecutor executor = parent.next();
        //代表当前channel在pipeline中的eventExecutor绑定数据
        String key=String.format("EventExecutor-%d",executor.hashCode());
        Attribute<EventExecutor> attr=channel.attr(AttributeKey.valueOf(key));
        EventExecutor eventExecutor=attr.get();
        if (eventExecutor==null){
            //代理一下executor
            eventExecutor=new ChannelEventExecutor(executor,channel,queueSize);
            //并且把代理eventExecutor放到channel的属性中
            attr.set(eventExecutor);
        }
        return eventExecutor;
    }

    @Override
    public Iterator<EventExecutor> iterator() {
        return parent.iterator();
    }
}
