/*
 * Echoes each network-probe frame back with its original timestamp and test data, so the prober
 * can measure the round trip.
 */
package com.mu.telephone.support.gateway.tquic.handler.flow;

import com.mu.telephone.support.gateway.tquic.frame.CheckNetFrame;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class RecCheckNetHandler extends SimpleChannelInboundHandler<CheckNetFrame> {
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CheckNetFrame msg) throws Exception {
        // Retaining the test data keeps it valid in the echo after SimpleChannelInboundHandler
        // releases the received frame.
        ctx.channel().writeAndFlush(new CheckNetFrame(msg.getAddress(), msg.time(), msg.getTestData().retain()));
    }
}
