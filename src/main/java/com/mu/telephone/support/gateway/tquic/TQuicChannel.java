/*
 * A virtual Netty channel layered on a real parent channel: it has its own pipeline but shares the
 * parent's event loop, and every message written to it is sent through the parent. setup installs
 * the caller's initializer and registers the channel on the parent's loop. When registration
 * completes, setup marks the channel ACTIVE, fires channelActive and completes the returned
 * promise. State moves from OPEN to ACTIVE to CLOSED; isOpen and isActive read it, and closing or
 * disconnecting only sets it to CLOSED. Binding and reading do no I/O, and connect succeeds at
 * once.
 */
package com.mu.telephone.support.gateway.tquic;

import com.mu.telephone.support.gateway.tquic.handler.TQuicChannelInitHandler;

import io.netty.channel.AbstractChannel;
import io.netty.channel.Channel;
import io.netty.channel.ChannelConfig;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelMetadata;
import io.netty.channel.ChannelOutboundBuffer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.channel.DefaultChannelConfig;
import io.netty.channel.EventLoop;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * 虚拟Channel
 */
public class TQuicChannel extends AbstractChannel {
    /** 元数据 */
    private ChannelMetadata metadata = new ChannelMetadata(false);
    /** 真实父通道 */
    private Channel parent;
    /** Channel状态 */
    private State state;
    /** 本地地址 */
    private InetSocketAddress localAddress;
    /** 远程地址 */
    private InetSocketAddress remoteAddress;
    /** 配置 */
    private DefaultChannelConfig config;

    /**
     * 虚拟Channel
     * 
     * @param parent
     *            真实父通道
     * @param localAddress
     *            本地地址
     * @param remoteAddress
     *            远程地址
     */
    public TQuicChannel(Channel parent, InetSocketAddress localAddress, InetSocketAddress remoteAddress) {
        // super(parent) makes the parent visible through parent(); the same reference is kept in a
        // field for its event loop and for writes.
        super(parent);
        this.parent = parent;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.config = new DefaultChannelConfig(this);
        this.state = State.OPEN;
    }

    /**
     * 获取通道状态
     * 
     * @return 状态
     */
    public State getState() {
        return state;
    }

    /**
     * 启动并绑定真实父通道
     * 
     * @param initChannelHandler
     *            初始化处理器
     * @return 异步通知
     */
    public ChannelPromise setup(TQuicChannelInitHandler initChannelHandler) {
        // 添加初始化处理器
        ChannelPipeline pipeline = pipeline();
        // A ChannelInitializer runs once when the channel is registered, passes the parent's event
        // loop to the caller's handler, then removes itself from the pipeline.
        pipeline.addLast(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                initChannelHandler.initChannel(ch, parent.eventLoop());
            }
        });

        // 注册Channel和事件循环器
        ChannelPromise promise = newPromise();
        // Registering on the parent's loop puts this channel's events on the same loop as the
        // parent that carries its writes.
        parent.eventLoop().register(this).addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) throws Exception {
                // 通道激活
                state = State.ACTIVE;
                // The state is set before channelActive fires, so handlers that check isActive()
                // already see true.
                pipeline.fireChannelActive();
                promise.setSuccess();
            }
        });
        return promise;
    }

    @Override
    public ChannelConfig config() {
        return config;
    }

    @Override
    public boolean isOpen() {
        return state != State.CLOSED;
    }

    @Override
    public boolean isActive() {
        return state == State.ACTIVE;
    }

    @Override
    public ChannelMetadata metadata() {
        return metadata;
    }

    @Override
    protected AbstractUnsafe newUnsafe() {
        return new AbstractUnsafe() {
            @Override
            public void connect(SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) {
                // There is no real connection, so connect only succeeds the promise; the addresses
                // were fixed at construction and the arguments are ignored.
                safeSetSuccess(promise);
            }
        };
    }

    @Override
    protected SocketAddress localAddress0() {
        return localAddress;
    }

    @Override
    protected SocketAddress remoteAddress0() {
        return remoteAddress;
    }

    @Override
    protected void doBeginRead() throws Exception {
    }

    @Override
    protected void doBind(SocketAddress localAddress) throws Exception {
    }

    @Override
    protected boolean isCompatible(EventLoop loop) {
        // Returning true lets the channel register on the parent's loop whatever that loop's
        // transport type is.
        return true;
    }

    @Override
    protected void doDisconnect() throws Exception {
        // ChannelMetadata(false) reports no disconnect support, so a disconnect is handled as a
        // close.
        if (!metadata.hasDisconnect()) {
            doClose();
        }
    }

    @Override
    protected void doClose() throws Exception {
        state = State.CLOSED;
    }

    @Override
    protected void doWrite(ChannelOutboundBuffer in) throws Exception {
        while (true) {
            // current() returns null once the outbound buffer is drained, which ends the loop.
            Object msg = in.current();
            if (msg == null) {
                break;
            }
            // retain adds a reference for the parent's write, because in.remove() releases the
            // outbound buffer's own reference; without it the message could be freed before the
            // parent sends it.
            parent.writeAndFlush(ReferenceCountUtil.retain(msg));
            in.remove();
        }
    }

    /**
     * OPEN after construction, ACTIVE once registration completes in setup, CLOSED after doClose.
     */
    public enum State {
        OPEN, ACTIVE, CLOSED
    }
}
