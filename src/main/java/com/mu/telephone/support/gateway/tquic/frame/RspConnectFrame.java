/*
 * Connection response carrying a stream id, a heart value and a time value. encode writes the
 * type, time, streamId, heart as a 4-byte int and a checksum, 22 bytes in total, matching
 * FrameParser's RspConnect case.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public class RspConnectFrame extends Frame {

	private long streamId;

	private long time;

	private int heart;

	public long getStreamId() {
		return streamId;
	}

	public int getHeart() {
		return heart;
	}

	/**
	 * Parameter order is streamId, time, heart, while the wire order puts time first.
	 */
	public RspConnectFrame(InetSocketAddress address, long streamId, long time, int heart) {
		super(address);
		this.streamId = streamId;
		this.time = time;
		this.heart = heart;
	}

	@Override
	public int type() {
		return FrameType.RspConnect;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.RspConnect);
		dst.writeLong(time);
		dst.writeLong(streamId);
		dst.writeInt(heart);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}

}
