/*
 * Builds and starts a UDP client: a Netty bootstrap on NioDatagramChannel. Its pipeline holds a
 * decoder, an encoder and a connect handler, which receives the RTT, the window size, the target
 * address and the caller's channel initializer. connect creates its own event loop group on each
 * call and waits up to the timeout for the datagram connect. On success the group's shutdown is
 * tied to the channel's close; on failure connect shuts the group down and rethrows.
 */
package com.mu.telephone.support.gateway.tquic;

import com.mu.telephone.support.gateway.tquic.handler.ConnectProcessHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicChannelInitHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicDecodeHandler;
import com.mu.telephone.support.gateway.tquic.handler.TQuicEncodeHandler;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

/**
 * TQuic客户端
 */
public class TQuicClient {
    /** 初始化处理器 */
    private TQuicChannelInitHandler initChannelHandler;
    /** 初始化RTT */
    private long initRTT;
    /** 窗口大小 */
    private int windowSize;

    /**
     * TQuic客户端
     * 
     * @param initRTT
     *            初始化RTT
     * @param windowSize
     *            窗口大小
     * @param initChannelHandler
     *            初始化处理器
     */
    public TQuicClient(long initRTT, int windowSize, TQuicChannelInitHandler initChannelHandler) {
        this.initRTT = initRTT;
        this.windowSize = windowSize;
        this.initChannelHandler = initChannelHandler;
    }

    /**
     * 创建并配置Bootstrap
     * 
     * @param workerGroup
     *            工作组
     * @param remoteAddress
     *            连接地址
     * @return Bootstrap
     */
    public Bootstrap createBootstrap(NioEventLoopGroup workerGroup, InetSocketAddress remoteAddress) {
        // 配置处理器
        ChannelInitializer<NioDatagramChannel> handler = new ChannelInitializer<NioDatagramChannel>() {
            @Override
            protected void initChannel(NioDatagramChannel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();
                // Inbound events pass through these handlers in the order they are added, and
                // outbound events pass in reverse, so connect sits last, nearest the application.
                pipeline.addLast("tquicDecode", new TQuicDecodeHandler());
                pipeline.addLast("tquicEncode", new TQuicEncodeHandler());
                // Each channel gets a new ConnectProcessHandler built from the fields and from the
                // address passed to createBootstrap.
                pipeline.addLast("connect",
                        new ConnectProcessHandler(initRTT, windowSize, remoteAddress, initChannelHandler));
            }
        };

        // 配置启动引导类
        Bootstrap b = new Bootstrap();
        // SO_RCVBUF requests a receive buffer of 1024*1024*100 = 104857600 bytes, which the
        // operating system may cap; buffers come from the pooled allocator.
        b.group(workerGroup).channel(NioDatagramChannel.class).option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.SO_RCVBUF, 1024 * 1024 * 100)
                .option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT).handler(handler);
        return b;
    }

    /**
     * 启动引导类并连接到服务器
     * 
     * @param remoteAddress
     *            连接地址
     * @param timeout
     *            连接超时
     * @return Channel
     * @throws Exception
     *             异常
     */
    public Channel connect(InetSocketAddress remoteAddress, long timeout) throws Exception {
        // 创建并配置客户端
        NioEventLoopGroup workerGroup = new NioEventLoopGroup();
        try {
            // For a datagram channel, connect only fixes the peer address locally; no handshake
            // takes place at this layer.
            ChannelFuture f = createBootstrap(workerGroup, remoteAddress).connect(remoteAddress);
            // Fails if the wait times out or the connect completed unsuccessfully; on a timeout
            // f.cause() is null, so the thrown exception has no cause.
            if (!f.await(timeout, TimeUnit.MILLISECONDS) || !f.isSuccess()) {
                throw new Exception("connect to " + remoteAddress + " failed", f.cause());
            }
            // The returned channel owns the group: closing the channel shuts the group down, so
            // the group is not reused across calls.
            f.channel().closeFuture().addListener(cf -> workerGroup.shutdownGracefully());
            return f.channel();
        } catch (Exception e) {
            // Also catches the exception thrown above, so a failed or timed-out connect releases
            // the group's threads.
            workerGroup.shutdownGracefully();
            throw e;
        }
    }
}
