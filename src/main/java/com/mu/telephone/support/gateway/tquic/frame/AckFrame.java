/*
 * Acknowledgement frame carrying a stream id, sequence id and offset along with a time value.
 * encode writes a fixed 34-byte layout (1 + 8 × 4 + 1), and FrameParser's Ack case reads it back
 * field by field.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public class AckFrame extends Frame {

	private long streamId;

	private long time;

	private long seqId;

	private long offset;

	public long getStreamId() {
		return streamId;
	}

	public long getSeqId() {
		return seqId;
	}

	public long getOffset() {
		return offset;
	}

	public AckFrame(InetSocketAddress address, long streamId, long time, long seqId, long offset) {
		super(address);
		this.streamId = streamId;
		this.time = time;
		this.seqId = seqId;
		this.offset = offset;
	}

	@Override
	public int type() {
		return FrameType.Ack;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.Ack);
		dst.writeLong(time);
		dst.writeLong(streamId);
		dst.writeLong(seqId);
		dst.writeLong(offset);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}

}
