/*
 * Bridges Netty inbound events to a single PushListener. Each event is first passed along the
 * pipeline by the superclass and then forwarded to the listener. Forwarding happens only while the
 * handler is attached to a pipeline.
 */
package com.welmelin.video.socket.impl;

import com.welmelin.video.socket.PushListener;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class VideoChannelAdapter extends ChannelInboundHandlerAdapter {

    private PushListener mPushListener;
    /**
     * This is set in handlerAdded and cleared in handlerRemoved. Events arriving while it is false
     * are not forwarded to the listener.
     */
    private boolean mAttach;

    public VideoChannelAdapter(PushListener pushListener) {
        mPushListener = pushListener;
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
        // The super call fires the event on to the next handler before the listener hears of it.
        // The other overrides follow the same order.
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
        super.channelRead(ctx, msg);
        if (true == mAttach) {
            mPushListener.onReceive(msg);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        if (true == mAttach) {
            mPushListener.onException(cause);
        }
    }
}
