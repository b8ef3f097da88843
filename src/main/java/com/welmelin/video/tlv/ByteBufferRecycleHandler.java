/*
 * Base inbound handler that passes each incoming TlvData to an overridable hook and then releases
 * it, so subclasses work with the message only during doChannelRead.
 */
package com.welmelin.video.tlv;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

public abstract class ByteBufferRecycleHandler extends ChannelInboundHandlerAdapter {
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The cast runs before the try, so a message that is not a TlvData throws
        // ClassCastException and is never released here.
        TlvData tlvData = (TlvData) msg;
        try {
            doChannelRead(ctx, tlvData);
        } finally {
            // This is in finally, so the release runs even when doChannelRead throws.
            ReferenceCountUtil.release(tlvData);
        }
    }

    protected void doChannelRead(ChannelHandlerContext ctx, TlvData<ByteBuf> tlvData) {
        ctx.fireChannelRead(tlvData);
    }

    public abstract String name();
}
