/*
 * Callback that builds a channel's pipeline, given the channel and an executor.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import io.netty.channel.Channel;
import io.netty.util.concurrent.EventExecutorGroup;

public interface TQuicChannelInitHandler {
	void initChannel(Channel ch, EventExecutorGroup executor);
}
