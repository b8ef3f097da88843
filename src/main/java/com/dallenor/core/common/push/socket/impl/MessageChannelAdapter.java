/*
 * Bridges Netty channel events to a PushListener. The superclass first passes each inbound event
 * (active, inactive, read, exception) and each outbound request (connect, disconnect, close) along
 * the pipeline. The event is then reported to the listener, but only while this handler is
 * attached. The attach flag is the only state; Netty sets it when the handler is added and clears
 * it when the handler is removed.
 */
package com.dallenor.core.common.push.socket.impl;

import com.dallenor.core.common.push.callback.PushListener;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.net.SocketAddress;

public class MessageChannelAdapter extends ChannelDuplexHandler {

    private final PushListener mPushListener;
    /**
     * True between handlerAdded and handlerRemoved; every listener call checks it, so a removed
     * handler reports nothing.
     */
    private       boolean      mAttach;

    public MessageChannelAdapter(PushListener pushListener) {
        this.mPushListener = pushListener;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        super.handlerAdded(ctx);
        mAttach = true;
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        mAttach = false;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        if (true == mAttach) {
            mPushListener.onConnected();
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        if (true == mAttach) {
            mPushListener.onClosed();
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The message is forwarded to the next handler before the listener sees it, so both
        // receive the same object.
        super.channelRead(ctx, msg);
        if (true == mAttach) {
            mPushListener.onReceive(msg);
        }
    }

    @Override
    public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) throws Exception {
        // Outbound calls report the in-progress state right after passing the request on, before
        // the promise completes. The completed states arrive later through channelActive and
        // channelInactive.
        super.connect(ctx, remoteAddress, localAddress, promise);
        if (true == mAttach) {
            mPushListener.onConnecting();
        }
    }

    @Override
    public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception {
        super.disconnect(ctx, promise);
        if (true == mAttach) {
            mPushListener.onDisconnecting();
        }
    }

    @Override
    public void close(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception {
        super.close(ctx, promise);
        if (true == mAttach) {
            mPushListener.onClosing();
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // Calling super forwards the exception to the next handler before the listener is told.
        super.exceptionCaught(ctx, cause);
        if (true == mAttach) {
            mPushListener.onException(cause);
        }
    }
}
