/*
 * Base for the encodable frames. Each subclass supplies its FrameType id, a time value and an
 * encode, and carries the peer address given at construction.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public abstract class Frame {

	/**
	 * Size limit from which CheckNetFrame and FullDataPacket derive their MaxDataLen.
	 */
	public static final int MTU = 1024;

	private InetSocketAddress address;

	public InetSocketAddress getAddress() {
		return address;
	}

	public Frame(InetSocketAddress address) {
		this.address = address;
	}

	public abstract int type();

	public abstract long time();

	public abstract void encode(ByteBuf dst);

}
