/*
 * Ping frame carrying a time value, stream id and sequence id. encode writes the type, time,
 * streamId, seqId and a checksum, 26 bytes in total, and FrameParser reads the three longs back in
 * that order.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public class PingFrame extends Frame {

	private long streamId;

	private long seqId;

	private long time;

	public long getStreamId() {
		return streamId;
	}

	public long getSeqId() {
		return seqId;
	}

	/**
	 * Parameter order is streamId, seqId, time, while the wire order puts time first.
	 */
	public PingFrame(InetSocketAddress address, long streamId, long seqId, long time) {
		super(address);
		this.streamId = streamId;
		this.seqId = seqId;
		this.time = time;
	}

	@Override
	public int type() {
		return FrameType.Ping;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.Ping);
		dst.writeLong(time);
		dst.writeLong(streamId);
		dst.writeLong(seqId);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}

}
