/*
 * Server-side dispatcher on the shared datagram channel: it turns connect requests into child
 * channels keyed by a numeric stream id and routes ping, data and ack frames to the child of their
 * stream. Two maps link the client's connect id to the stream id and the stream id to the child,
 * and a child's close listener removes both entries. A periodic sweep closes children whose last
 * ping is too old, and frames for an unknown stream get a DisConnectFrame.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.TQuicChannel;
import com.mu.telephone.support.gateway.tquic.frame.AckFrame;
import com.mu.telephone.support.gateway.tquic.frame.DataFrame;
import com.mu.telephone.support.gateway.tquic.frame.DisConnectFrame;
import com.mu.telephone.support.gateway.tquic.frame.Frame;
import com.mu.telephone.support.gateway.tquic.frame.PingFrame;
import com.mu.telephone.support.gateway.tquic.frame.ReqConnectFrame;
import com.mu.telephone.support.gateway.tquic.frame.RspConnectFrame;
import com.mu.telephone.support.gateway.tquic.handler.flow.BBRSendFlowHandler;
import com.mu.telephone.support.gateway.tquic.handler.flow.BBRStateMachine;
import com.mu.telephone.support.gateway.tquic.handler.flow.RecFlowControlHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoop;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.EventExecutorGroup;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TQuicChannelHandler extends SimpleChannelInboundHandler<Frame>{
	private static final String HeartAttr = "heart";
	private AtomicLong streamIdGen = new AtomicLong();
	/**
	 * Client connect id to stream id, used to answer repeated connect requests with the stream
	 * already assigned.
	 */
	private Map<String, Long> regChannelMap = new ConcurrentHashMap<>();
	/**
	 * Stream id to child channel, consulted for every ping, data and ack frame.
	 */
	private Map<Long, Channel> channelMap = new ConcurrentHashMap<>();
	private long maxRTT;
	private int heart;
	private TQuicChannelInitHandler childInitHandler;
	
	public TQuicChannelHandler(long maxRTT, int heart, TQuicChannelInitHandler childInitHandler) {
		this.maxRTT = maxRTT;
		this.heart = heart;
		this.childInitHandler = childInitHandler;
	}
	
	@Override
	public void channelActive(final ChannelHandlerContext ctx) throws Exception {
		super.channelActive(ctx);
		// A sweep every three heart intervals closes children idle longer than two; with heart 10
		// a sweep runs every 30 s and closes those last pinged 21 s or more ago, since the seconds
		// are whole.
		final int timeout = heart*2;
		final EventLoop eventLoop = ctx.channel().eventLoop();
		final Runnable processTask = new Runnable() {
			public void run() {
				Iterator<Entry<Long, Channel>> iterator = channelMap.entrySet().iterator();
				while(iterator.hasNext()) {
					Entry<Long, Channel> entry = iterator.next();
					Long key = entry.getKey();
					Channel channel = entry.getValue();
					Long time = channel.attr(AttributeKey.<Long>valueOf(HeartAttr)).get();
					if((System.currentTimeMillis() - time)/1000 > timeout) {
						channel.close();
						channelMap.remove(key);
					}
				}
			}
		};
		
		new Runnable() {
			@Override
			public void run() {
				// An exception in one sweep is caught so the next sweep is still scheduled;
				// rescheduling stops once the server channel is inactive.
				try {
					processTask.run();
				} catch (Throwable e) {
				}
				if(ctx.channel().isActive()) {
					eventLoop.schedule(this, heart * 3, TimeUnit.SECONDS);
				}
			}
		}.run();
	}
	
	@Override
	protected void channelRead0(final ChannelHandlerContext ctx, Frame msg) throws Exception {
		final Channel serverChannel = ctx.channel();
		if(msg instanceof ReqConnectFrame) {
			final ReqConnectFrame frame = (ReqConnectFrame)msg;
			InetSocketAddress server = (InetSocketAddress)serverChannel.localAddress();
			final InetSocketAddress target = frame.getAddress();
			final String regConnectId = frame.getConnectId();
			Long streamId = regChannelMap.get(regConnectId);
			// A repeated request, such as a client resend, gets the same reply again without
			// creating another child.
			if(streamId != null) {
				serverChannel.writeAndFlush(new RspConnectFrame(frame.getAddress(), streamId, msg.time(), heart));
				return;
			}
			streamId = streamIdGen.incrementAndGet();
			final RspConnectFrame rspFrame = new RspConnectFrame(frame.getAddress(), streamId, msg.time(), heart);
			//全量的数据包传给子channel
			final TQuicChannel childChannel = new TQuicChannel(serverChannel, server, target);
			// Stamped now so the sweep does not close the child before its first ping.
			childChannel.attr(AttributeKey.<Long>valueOf(HeartAttr)).set(System.currentTimeMillis());
			regChannelMap.put(regConnectId, streamId);
			channelMap.put(streamId, childChannel);
			// Removing both entries on close lets the same connect id register again and makes
			// later frames for this stream get a DisConnectFrame.
			childChannel.closeFuture().addListener(new GenericFutureListener<Future<? super Void>>() {
				@Override
				public void operationComplete(Future<? super Void> future) throws Exception {
					regChannelMap.remove(regConnectId);
					channelMap.remove(rspFrame.getStreamId());
				}
			});
			
			childChannel.setup(new TQuicChannelInitHandler() {
				@Override
				public void initChannel(Channel ch, EventExecutorGroup executor) {
					// Builds the child pipeline from the client's reported window and RTT plus the
					// reply frame: send and receive flow control, then the splitting encoder; any
					// exception closes the child.
					try {
						BBRStateMachine stateMachine = new BBRStateMachine(frame.getRtt(), frame.getWindowSize());
						stateMachine.calcNet(ctx, frame.getAllowBytes(), frame.getRtt());
						ChannelPipeline pipeline = ch.pipeline();
						pipeline.addLast("sendFlow", new BBRSendFlowHandler(stateMachine, frame.getWindowSize(), rspFrame));
						pipeline.addLast("recFlow", new RecFlowControlHandler(rspFrame, frame.getWindowSize()));
						pipeline.addLast("fullEncode", new FullDataPacketEncoder(target));
						childInitHandler.initChannel(ch, executor);
					} catch (Exception e) {
						ch.close();
					}
				}
			}).addListener(new ChannelFutureListener() {
				@Override
				public void operationComplete(ChannelFuture future) throws Exception {
					// The reply goes out only if the child survived setup, so a client whose child
					// failed to initialise gets no stream id.
					if(!childChannel.closeFuture().isDone()) {
						serverChannel.writeAndFlush(rspFrame);
					}
				}
			});
			
		} else if(msg instanceof PingFrame) {
			PingFrame frame = (PingFrame)msg;
			Channel childChannel = channelMap.get(frame.getStreamId());
			if(childChannel == null) {
				// An unknown stream is told to disconnect, which closes the client channel through
				// its DisConnectHandler.
				serverChannel.writeAndFlush(new DisConnectFrame(frame.getAddress(), frame.time()));
				return;
			}
			// Refreshes the liveness time read by the sweep, then echoes the ping back through the
			// child channel.
			childChannel.attr(AttributeKey.<Long>valueOf(HeartAttr)).set(System.currentTimeMillis());
			childChannel.writeAndFlush(new PingFrame(frame.getAddress(), frame.getStreamId(), frame.getSeqId(), frame.time()));
		} else if(msg instanceof DataFrame) {
			DataFrame frame = (DataFrame)msg;
			Channel childChannel = channelMap.get(frame.getStreamId());
			if(childChannel == null) {
				serverChannel.writeAndFlush(new DisConnectFrame(msg.getAddress(), msg.time()));
				return;
			}
			// retain offsets the release SimpleChannelInboundHandler applies to msg after
			// channelRead0 returns, keeping the frame alive for the child pipeline.
			childChannel.pipeline().fireChannelRead(frame.retain());
		} else if(msg instanceof AckFrame) {
			AckFrame frame = (AckFrame)msg;
			Channel childChannel = channelMap.get(frame.getStreamId());
			if(childChannel == null) {
				serverChannel.writeAndFlush(new DisConnectFrame(msg.getAddress(), msg.time()));
				return;
			}
			childChannel.pipeline().fireChannelRead(frame);
		}
	}

	protected void messageReceived(ChannelHandlerContext arg0, Object arg1) {
		throw new AbstractMethodError();
	}

}
