/*
 * Netty-backed transport that opens one channel per connect call and keeps it, with its event loop
 * group, for later writes and teardown. connect and udpconnect build a Bootstrap with a new
 * NioEventLoopGroup and the supplied initializer, then block in sync until connected.
 * udpReliableConnect instead passes the initializer's handlers to a TQuicClient. write blocks
 * until each message is flushed, disconnect closes only the channel, and close or shutdown also
 * stop the event loop group.
 */
package com.welmelin.video.socket.impl;

import com.mu.telephone.support.gateway.tquic.TQuicClient;
import com.mu.telephone.support.gateway.tquic.handler.TQuicChannelInitHandler;
import com.welmelin.video.callback.VideoConnecCallBack;
import com.welmelin.video.socket.IVidioSocket;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.EventExecutorGroup;

import java.net.InetSocketAddress;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class NettyVideoSocket implements IVidioSocket {

    // 定义一个logger来保存日志信息
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Default connect timeout of 10000 ms, used whenever mTimeOut is 0.
     */
    private static final int TIME_OUT = 10 * 1000;

    /**
     * 0 means use TIME_OUT. The value is read only when getBootstrap runs, so setTimeOut must come
     * before connect to take effect.
     */
    private int mTimeOut;

    private VideoChannelInitializer mInitializer;

    /**
     * Each connect method assigns a new group, so this always refers to the group of the most
     * recent attempt.
     */
    private EventLoopGroup mEventLoopGroup;
    private Channel mChannel;

    private TQuicClient udpTransport;

    public NettyVideoSocket(VideoChannelInitializer initializer) {
        mInitializer = initializer;
    }



    @Override
    public void connect(String host, int port , VideoConnecCallBack videoConnecCallBack) {
        try {
            // sync blocks the caller until the connect finishes and rethrows the failure cause,
            // which sends control to the catch.
            mChannel = this.getBootstrap().connect(host, port).sync().channel();
        } catch (  Exception ex) {
            // Every connect failure is reported as a timeout, whatever its cause. A successful
            // connect does not invoke the callback.
            videoConnecCallBack.ontimeOut();
            logger.info("wlf","mChannelFuture  operationComplete: e="+ex.getMessage());
            // This waits until the failed attempt's group has finished shutting down before
            // returning.
            mEventLoopGroup.shutdownGracefully().awaitUninterruptibly();
        }
    }


    @Override
    public void udpconnect(String host, int port) {
        try {
            mChannel = this.getUdpBootstrap().connect(host, port).sync().channel();
        } catch (  Exception ex) {
            // The failure is swallowed, so the caller learns of it only through isOpen returning
            // false.
            mEventLoopGroup.shutdownGracefully().awaitUninterruptibly();
        }
    }

    @Override
    public void udpReliableConnect(String host, int port) throws Exception {
        // This group is not passed to TQuicClient. It gives isShutdown and shutdown a group to act
        // on for this path.
        mEventLoopGroup = new NioEventLoopGroup();
        udpTransport = new TQuicClient(20L, 128, new TQuicChannelInitHandler() {
            @Override
            public void initChannel(Channel channel, EventExecutorGroup newCryptoEventExecutorGroup) {
                ChannelPipeline pipeline = channel.pipeline();

                // The initializer's handlers are added here directly, in list order, rather than
                // through its own initChannel.
                for(ChannelHandler handler:mInitializer.getmList()){
                    pipeline.addLast(handler);
                }

            }
        });
        // This blocks with a timeout of 30*1000L. Any exception propagates to the caller instead
        // of being caught.
        mChannel = udpTransport.connect(new InetSocketAddress(host, port), 30*1000L);

    }




    private Bootstrap getBootstrap() {

        final Bootstrap bootstrap = new Bootstrap();
        mEventLoopGroup = new NioEventLoopGroup();
        bootstrap.group(mEventLoopGroup);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.handler(mInitializer);

        // Example: with mTimeOut 0 the option is 10000; after setTimeOut(5000) it is 5000.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS  ,mTimeOut == 0 ? TIME_OUT : mTimeOut);
        // TCP_NODELAY disables Nagle batching, so small messages go out without waiting to be
        // coalesced.
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);


        return bootstrap;
    }

    private Bootstrap getUdpBootstrap() {
        final Bootstrap bootstrap = new Bootstrap();
        mEventLoopGroup = new NioEventLoopGroup();

        // SO_RCVBUF requests 100*1024*1024 = 104857600 bytes; the operating system may grant less.
        bootstrap.group(mEventLoopGroup)
                .channel(NioDatagramChannel.class)
                .option(ChannelOption. SO_BACKLOG,1024)
                .option(ChannelOption.SO_REUSEADDR, true)
                .option(ChannelOption.SO_BROADCAST, true)
                .option(ChannelOption.SO_RCVBUF, 100*1024*1024)
                .option(ChannelOption.ALLOCATOR,  UnpooledByteBufAllocator.DEFAULT)
                .handler(mInitializer);

        return bootstrap;
    }

    @Override
    public void write(Object message) {
        try {
            // await blocks until the write completes but does not throw if the write failed.
            // Exceptions raised here are printed and not rethrown.
            mChannel.writeAndFlush(message).await();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This is empty because write already flushes through writeAndFlush.
     */
    @Override
    public void flush() {
    }

    @Override
    public void disconnect() {
        // The event loop group keeps running after this, and isShutdown stays false.
        mChannel.close();
    }

    @Override
    public void setTimeOut(int timeOut) {
        this.mTimeOut = timeOut;
    }

    @Override
    public boolean isOpen() {
        if (mChannel == null) {
            return false;
        }
        return mChannel.isOpen();
    }

    @Override
    public void close() {
        shutdown();
    }

    @Override
    public boolean isShutdown() {
        // This is true before any connect method has created a group.
        if (mEventLoopGroup == null) {
            return true;
        }
        return mEventLoopGroup.isShutdown();
    }

    @Override
    public void shutdown() {
        try {
            if (mChannel != null) {
                mChannel.close();
            }
        } finally {
            // The finally block shuts the group down even if closing the channel throws. The
            // shutdown is not awaited.
            mEventLoopGroup.shutdownGracefully();
        }
    }
}
