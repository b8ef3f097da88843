/*
 * Echo side of the network probe: returns each CheckNetFrame to its address with the original
 * timestamp and payload, so the sender can compute RTT and throughput.
 */
package com.mu.telephone.support.gateway.tquic.flow;

import com.mu.telephone.support.gateway.tquic.frame.CheckNetFrame;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class RecCheckNetHandler extends SimpleChannelInboundHandler<CheckNetFrame> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CheckNetFrame msg) throws Exception {
        //将检测帧原样返回，发送端据此计算rtt和网速
        Channel channel = ctx.channel();
        // The payload is retained because the inbound handler releases msg once channelRead0
        // returns, while the echoed frame still needs it.
        channel.writeAndFlush(new CheckNetFrame(msg.getAddress(), msg.time(), msg.getTestData().retain()));
    }

}
