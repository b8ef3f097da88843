/*
 * Client-side handshake for the UDP-based channel: it intercepts the outbound connect, runs a
 * network check, then repeats a connect request until the peer answers. The caller's promise is
 * held back from the socket connect and completes only when an RspConnectFrame arrives. If the
 * socket connect fails, the caller's promise fails instead. One BBRStateMachine per attempt is
 * shared by the check, heartbeat and send-flow handlers, and the reply frame configures the
 * handlers appended before the user initializer runs.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.frame.ReqConnectFrame;
import com.mu.telephone.support.gateway.tquic.frame.RspConnectFrame;
import com.mu.telephone.support.gateway.tquic.handler.flow.BBRSendFlowHandler;
import com.mu.telephone.support.gateway.tquic.handler.flow.BBRStateMachine;
import com.mu.telephone.support.gateway.tquic.handler.flow.RecFlowControlHandler;
import com.mu.telephone.support.gateway.tquic.handler.flow.SendCheckNetHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class ConnectProcessHandler extends ChannelDuplexHandler {
	private int windowSize;
	private long initRTT;
	private InetSocketAddress address;
	private TQuicChannelInitHandler initChannelHandler;
	
	public ConnectProcessHandler(long initRTT, int windowSize, InetSocketAddress address, TQuicChannelInitHandler initChannelHandler) {
		this.initRTT = initRTT;
		this.windowSize = windowSize;
		this.address = address;
		this.initChannelHandler = initChannelHandler;
	}
	
	@Override
	public void connect(final ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress,
			final ChannelPromise promise) throws Exception {
		final Channel channel = ctx.channel();
		final ChannelPipeline pipeline = channel.pipeline();
		// A fresh random id per connect attempt; every resend of the request carries the same id,
		// so the server can answer repeats with the stream it already assigned.
		final String connectId = UUID.randomUUID().toString();
		final BBRStateMachine stateMachine = new BBRStateMachine(initRTT, windowSize);
		
		// The socket connect completes this inner promise instead of the caller's, so the caller
		// sees success only after the handshake reply.
		ChannelPromise checkNetPromise = ctx.newPromise();
		
		checkNetPromise.addListener(new ChannelFutureListener() {
			@Override
			public void operationComplete(ChannelFuture future) throws Exception {
				if(!future.isSuccess()) {
					promise.tryFailure(future.cause());
					return;
				}
				pipeline.addLast("checkNet", new SendCheckNetHandler(stateMachine, ConnectProcessHandler.this.address){
					@Override
					protected void checkCompleted() {
						// Sends the request now and reschedules itself every two RTTs until the
						// caller's promise is done, with the RTT read from the state machine on
						// each pass; an RTT of 50 ms gives a 100 ms interval.
						new Runnable() {
							public void run() {
								if(promise.isDone()) return;
								channel.writeAndFlush(new ReqConnectFrame(ConnectProcessHandler.this.address, connectId, ConnectProcessHandler.this.windowSize, stateMachine.getAllowBytes(), stateMachine.getRTT(), System.currentTimeMillis()));
								channel.eventLoop().schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
							}
						}.run();
					}
					protected void messageReceived(ChannelHandlerContext arg0, Object arg1) {
						throw new AbstractMethodError();
					}
				});
			}
		});
		
		pipeline.addLast("disConnect", new DisConnectHandler());
		pipeline.addLast("rspConnect", new SimpleChannelInboundHandler<RspConnectFrame>() {
			@Override
			protected void channelRead0(ChannelHandlerContext ctx, RspConnectFrame frame) throws Exception {
				// Drops duplicate replies, which the server sends when it sees the same connect id
				// again.
				if(promise.isDone()) return;
				pipeline.addLast("heart", new HeartHandler(stateMachine, address, frame));
				pipeline.addLast("sendFlow", new BBRSendFlowHandler(stateMachine, windowSize, frame));
				pipeline.addLast("recFlow", new RecFlowControlHandler(frame, windowSize));
				pipeline.addLast("fullEncode", new FullDataPacketEncoder(address));
				initChannelHandler.initChannel(channel, channel.eventLoop());
				promise.setSuccess();
				// Fired from this handler's position, so the handlers just appended after it, and
				// any the initializer added, receive channelActive.
				ctx.fireChannelActive();
			}
			protected void messageReceived(ChannelHandlerContext arg0, Object arg1) {
				throw new AbstractMethodError();
			}
		});
		
		ctx.connect(remoteAddress, localAddress, checkNetPromise);
	}
}
