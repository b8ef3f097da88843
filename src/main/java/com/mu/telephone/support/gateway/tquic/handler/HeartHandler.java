/*
 * Keeps a connection alive by sending PingFrames when none has been received for longer than the
 * server-given interval, retrying every two RTTs until one comes back. Sending a ping calls
 * stopWrite on the shared state machine, and any received PingFrame calls recoveryWrite. Removal
 * from the pipeline stops the self-rescheduling task.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.frame.PingFrame;
import com.mu.telephone.support.gateway.tquic.frame.RspConnectFrame;
import com.mu.telephone.support.gateway.tquic.handler.flow.BBRStateMachine;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class HeartHandler extends SimpleChannelInboundHandler<PingFrame>{
	/**
	 * Checked by the scheduled task so it stops rescheduling once the handler is removed.
	 */
	private AtomicBoolean active = new AtomicBoolean(); 
	private BBRStateMachine stateMachine;
	private long streamId;
	private int heart;
	private InetSocketAddress address;
	
	/**
	 * True while a sent ping awaits an answer; the sequence id advances only when that answer
	 * arrives, so retries reuse the same id.
	 */
	private AtomicBoolean heartStatus = new AtomicBoolean();
	private AtomicLong seqIdGen = new AtomicLong(1);
	private AtomicLong heartTime = new AtomicLong(0);
	
	public HeartHandler(BBRStateMachine stateMachine, InetSocketAddress address, RspConnectFrame msg) {
		this.stateMachine = stateMachine;
		this.streamId = msg.getStreamId();
		this.heart = msg.getHeart();
		this.address = address;
	}
	
	public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
		this.active.set(true);
		final Channel channel = ctx.channel();
		new Runnable() {
			public void run() {
				if(!active.get()) return;
				// Whole-second comparison with heartTime starting at 0, so the first run pings at
				// once; with heart 5, a ping received 5999 ms ago gives 5 and no ping, while 6000
				// ms gives 6 and a ping.
				if((System.currentTimeMillis() - heartTime.get())/1000 > heart) {
					long seqId = seqIdGen.get();
					stateMachine.stopWrite();
					heartStatus.set(true);
					channel.writeAndFlush(new PingFrame(address, streamId, seqId, System.currentTimeMillis()));
					channel.eventLoop().schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
				} else {
					channel.eventLoop().schedule(this, heart, TimeUnit.SECONDS);
				}
			}
		}.run();
		
		super.handlerAdded(ctx);
	}
	
	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
		this.active.set(false);
		super.handlerRemoved(ctx);
	}
	
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, PingFrame msg) throws Exception {
		this.heartTime.set(System.currentTimeMillis());
		stateMachine.recoveryWrite();
		if(heartStatus.compareAndSet(true, false)) {
			seqIdGen.incrementAndGet();
		}
	}

	protected void messageReceived(ChannelHandlerContext arg0, Object arg1) {
		throw new AbstractMethodError();
	}

}
