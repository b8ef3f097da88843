/*
 * Starts a UDP server on a Netty NioDatagramChannel bound to a port. The bound channel's pipeline
 * gets a decoder, an encoder, a network-check handler and a channel handler. The channel handler
 * receives the RTT, the heartbeat interval and the child initializer. The parent initializer then
 * runs on that same channel with its event loop, after those four handlers are in place. bind
 * sizes the event loop group to the processor count and shuts the group down only if binding
 * fails.
 */
package com.mu.telephone.support.gateway.tquic;

import com.mu.telephone.support.gateway.tquic.handler.TQuicChannelHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicChannelInitHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicDecodeHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicEncodeHandler;
import com.mu.telephone.support.gateway.tquic.handler.flow.RecCheckNetHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

/**
 * TQuic服务端
 */
public class TQuicServer {
    /** 父Channel初始化处理器 */
    private TQuicChannelInitHandler parentInitHandler;
    /** 子Channel初始化处理器 */
    private TQuicChannelInitHandler childInitHandler;
    /** 初始化RTT */
    private long initRTT;
    /** 心跳间隔 */
    private int heart;

    /**
     * @param initRTT
     *            初始化rtt
     * @param heart
     *            心跳间隔
     * @param parentInitHandler
     *            父Channel初始化处理器
     * @param childInitHandler
     *            子Channel初始化处理器
     */
    public TQuicServer(long initRTT, int heart, TQuicChannelInitHandler parentInitHandler,
            TQuicChannelInitHandler childInitHandler) {
        this.initRTT = initRTT;
        this.heart = heart;
        this.parentInitHandler = parentInitHandler;
        this.childInitHandler = childInitHandler;
    }

    /**
     * 创建并配置Bootstrap
     * 
     * @param boss
     *            Boss组
     * @return Bootstrap
     */
    public Bootstrap createBootstrap(NioEventLoopGroup boss) {
        // Child处理器
        ChannelInitializer<NioDatagramChannel> handler = new ChannelInitializer<NioDatagramChannel>() {
            @Override
            protected void initChannel(NioDatagramChannel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();
                pipeline.addLast("tquicDecode", new TQuicDecodeHandler());
                pipeline.addLast("tquicEncode", new TQuicEncodeHandler());
                pipeline.addLast("checkNet", new RecCheckNetHandler());
                // Each bound channel gets a new TQuicChannelHandler; the child initializer is
                // handed to it rather than run here.
                pipeline.addLast("channel", new TQuicChannelHandler(initRTT, heart, childInitHandler));

                // 初始化Channel
                parentInitHandler.initChannel(ch, ch.eventLoop());
            }
        };

        // 配置启动引导类
        Bootstrap b = new Bootstrap();
        // Uses the same options as the client, including the 104857600-byte receive buffer request
        // and the pooled allocator.
        b.group(boss).channel(NioDatagramChannel.class).option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.SO_RCVBUF, 1024 * 1024 * 100)
                .option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT).handler(handler);
        return b;
    }

    /**
     * 启动引导类并绑定
     * 
     * @param port
     *            监听端口
     * @return Channel
     * @throws Exception
     *             异常
     */
    public Channel bind(int port) throws Exception {
        // 创建并配置服务器
        int bossNum = Runtime.getRuntime().availableProcessors();
        // One thread per available processor, although a bound channel registers with just one
        // loop of the group.
        NioEventLoopGroup boss = new NioEventLoopGroup(bossNum);
        try {
            // sync() blocks until the bind completes and rethrows a bind failure, which lands in
            // the catch below.
            Channel channel = createBootstrap(boss).bind(port).sync().channel();
            // On success the group keeps running after this returns; nothing here ties its
            // shutdown to the channel's close, unlike in the client.
            return channel;
        } catch (Exception e) {
            boss.shutdownGracefully();
            throw e;
        }
    }
}
