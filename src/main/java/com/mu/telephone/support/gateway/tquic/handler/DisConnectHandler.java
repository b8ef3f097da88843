/*
 * Closes the channel as soon as the peer sends a DisConnectFrame, which the server does for frames
 * on a stream it does not know.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.frame.DisConnectFrame;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class DisConnectHandler extends SimpleChannelInboundHandler<DisConnectFrame>{
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, DisConnectFrame msg) {
		ctx.close();
	}
	protected void messageReceived(ChannelHandlerContext arg0, Object arg1) {
		throw new AbstractMethodError();
	}
}
