/*
 * Implements the push socket over a Netty NIO client. connect builds a fresh bootstrap and event
 * loop group around the stored initializer and blocks until the attempt finishes. Every other
 * channel operation goes through the channel of that connect future, so connect must run first.
 * Shutting down closes the channel and then stops the event loop group.
 */
package com.dallenor.core.common.push.socket.impl;

import com.dallenor.core.common.push.socket.IPushSocket;
import com.dallenor.core.common.taskscheduler.TaskScheduler;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

public class NettyPushSocket implements IPushSocket {

    /**
     * Default connect timeout of 30 seconds, used while mTimeOut is still 0.
     */
    private static final int TIME_OUT = 1000 * 30;

    private final MessageChannelInitializer mInitializer;
    private       EventLoopGroup            mEventLoopGroup;
    private       ChannelFuture             mChannelFuture;
    private       int                       mTimeOut;

    public NettyPushSocket(MessageChannelInitializer initializer) {
        this.mInitializer = initializer;
    }

    @Override
    public void connect(String host, int port) {
        try {
            // awaitUninterruptibly returns when the attempt completes and does not throw on a
            // failed connect; the outcome shows through isOpen. An exception thrown while building
            // or starting the connection shuts the group down and waits for it.
            mChannelFuture = getBootstrap().connect(host, port).awaitUninterruptibly();
        } catch (Exception e) {
            mEventLoopGroup.shutdownGracefully().awaitUninterruptibly();
        }
    }

    private Bootstrap getBootstrap() {
        Bootstrap bootstrap = new Bootstrap();
        // A new group is created per bootstrap; 0 threads means Netty's default thread count, run
        // on the executor from TaskScheduler.
        mEventLoopGroup = new NioEventLoopGroup(0, TaskScheduler.newExecutorService(4));
        bootstrap.group(mEventLoopGroup);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.handler(mInitializer);
        // setTimeOut affects only later connects, because the option is read when the bootstrap is
        // built.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, mTimeOut == 0 ? TIME_OUT : mTimeOut);
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        return bootstrap;
    }

    @Override
    public void disconnect() {
        mChannelFuture.channel().disconnect();
    }

    @Override
    public boolean isOpen() {
        return mChannelFuture.channel().isOpen();
    }

    @Override
    public void close() {
        shutdown();
    }

    @Override
    public boolean isShutdown() {
        // Before the first connect there is no group, which counts as shut down.
        if (null == mEventLoopGroup) {
            return true;
        }
        return mEventLoopGroup.isShutdown();
    }

    @Override
    public void shutdown() {
        try {
            mChannelFuture.channel().close();
        } finally {
            mEventLoopGroup.shutdownGracefully();
        }
    }

    @Override
    public void write(Object msg) {
        // write only queues the message on the channel; nothing is sent until flush.
        mChannelFuture.channel().write(msg);
    }

    @Override
    public void flush() {
        mChannelFuture.channel().flush();
    }

    @Override
    public void setTimeOut(int timeOut) {
        this.mTimeOut = timeOut;
    }
}
