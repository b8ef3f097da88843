/*
 * Payload frame for a stream, carrying a time value, stream id, sequence id, offset and a data
 * buffer. The fixed fields and the checksum take 36 bytes around the payload. A decoded frame
 * holds a retained slice of the datagram, and refCnt, retain and release all act on that slice, so
 * the frame must be released once it has been used.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

import java.net.InetSocketAddress;

public class DataFrame extends Frame implements ReferenceCounted {

	private long streamId;

	private long time;

	private long seqId;

	private long offset;

	private ByteBuf data;

	public long getStreamId() {
		return streamId;
	}

	public long getTime() {
		return time;
	}

	public long getSeqId() {
		return seqId;
	}

	public long getOffset() {
		return offset;
	}

	public ByteBuf getData() {
		return data;
	}
	/**
	 * Parameter order is streamId, time, seqId, offset, while the wire order puts time first.
	 */
	public DataFrame(InetSocketAddress address, long streamId, long time, long seqId, long offset,
			ByteBuf data) {
		super(address);
		this.streamId = streamId;
		this.time = time;
		this.seqId = seqId;
		this.offset = offset;
		this.data = data;
	}

	@Override
	public int type() {
		return FrameType.Data;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.Data);
		dst.writeLong(time);
		dst.writeLong(streamId);
		dst.writeLong(seqId);
		dst.writeLong(offset);
		byte[] len = TQuicUtil.toByteArray(data);
		// The 16-bit length comes back negative from readShort when it is 32768 or more. With 988
		// data bytes the whole frame is 36 + 988 = 1024 bytes.
		dst.writeShort(len.length);
		dst.writeBytes(len);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}
	
	@Override
	public int refCnt() {
		return data.refCnt();
	}

	@Override
	public boolean release() {
		return data.release();
	}

	@Override
	public boolean release(int decrement) {
		return data.release(decrement);
	}

	@Override
	public DataFrame retain() {
		data.retain();
		return this;
	}

	@Override
	public DataFrame retain(int increment) {
		data.retain(increment);
		return this;
	}

	@Override
	public DataFrame touch() {
		return this;
	}

	@Override
	public DataFrame touch(Object hint) {
		return this;
	}

}
