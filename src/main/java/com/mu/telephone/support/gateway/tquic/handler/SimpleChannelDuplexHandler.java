package com.mu.telephone.support.gateway.tquic.handler;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.util.ReferenceCountUtil;
import io.netty.util.internal.TypeParameterMatcher;

public abstract class SimpleChannelDuplexHandler<I, O> extends ChannelDuplexHandler {

	private final TypeParameterMatcher inMatcher;
	private final TypeParameterMatcher outMatcher;
	private final boolean autoRelease;


	protected SimpleChannelDuplexHandler() {
		this(true);
	}

	protected SimpleChannelDuplexHandler(boolean autoRelease) {
		inMatcher = TypeParameterMatcher.find(this, SimpleChannelDuplexHandler.class, "I");
		outMatcher = TypeParameterMatcher.find(this, SimpleChannelDuplexHandler.class, "O");
		this.autoRelease = autoRelease;
	}

	protected SimpleChannelDuplexHandler(Class<? extends I> inboundMessageType, Class<? extends O> outboundMessageType) {
		this(inboundMessageType, outboundMessageType, true);
	}

	protected SimpleChannelDuplexHandler(Class<? extends I> inboundMessageType, Class<? extends O> outboundMessageType, boolean autoRelease) {
		inMatcher = TypeParameterMatcher.get(inboundMessageType);
		outMatcher = TypeParameterMatcher.get(outboundMessageType);
		this.autoRelease = autoRelease;
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		boolean release = true;
		try {
			if (inMatcher.match(msg)) {
				@SuppressWarnings("unchecked")
				I cast = (I) msg;
				channelRead0(ctx, cast);
			} else {
				// Unmatched messages are forwarded without release, since the next handler then
				// owns them.
				release = false;
				ctx.fireChannelRead(msg);
			}
		} finally {
			if (autoRelease && release) {
				ReferenceCountUtil.release(msg);
			}
		}
	}

	@Override
	public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
		boolean release = true;
		try {
			if (outMatcher.match(msg)) {
				@SuppressWarnings("unchecked")
				O cast = (O) msg;
				// For a matched write the subclass takes over the promise and must complete it or
				// pass it on.
				channelWrite0(ctx, cast, promise);
			} else {
				release = false;
				ctx.write(msg, promise);
			}
		} finally {
			if (autoRelease && release) {
				ReferenceCountUtil.release(msg);
			}
		}
	}


	protected abstract void channelRead0(ChannelHandlerContext ctx, I msg) throws Exception;


	protected abstract void channelWrite0(ChannelHandlerContext ctx, O msg, ChannelPromise promise) throws Exception;

}
