/*
 * Holds one block of payload bytes at a stream offset, together with the sequence ids it was sent
 * under and an acknowledgement flag. It is not a Frame and has no encode. Its reference counting
 * is handed to the wrapped data buffer, so retain and release change that buffer's count.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlockFrame implements ReferenceCounted {

	/**
	 * Atomic, so the flag can be set and read from different threads.
	 */
	private AtomicBoolean ackStatus;

	private InetSocketAddress address;

	private long offset;

	private ByteBuf data;

	private List<Long> seqIdList;

	public InetSocketAddress getAddress() {
		return address;
	}

	public long getOffset() {
		return offset;
	}

	public ByteBuf getData() {
		return data;
	}

	public boolean isAck() {
		return ackStatus.get();
	}
	
	public void setAck(boolean ack) {
		ackStatus.set(ack);
	}

	public List<Long> getSeqIdList() {
		return seqIdList;
	}

	/**
	 * Appends without a duplicate check, so the same seqId added twice appears twice.
	 */
	public void addSeqId(long seqId) {
		this.seqIdList.add(seqId);
	}

	public BlockFrame(InetSocketAddress address, long offset, ByteBuf data) {
		this.ackStatus = new AtomicBoolean();
		this.seqIdList = new ArrayList<>();
		this.address = address;
		this.offset = offset;
		this.data = data;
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
	public BlockFrame retain() {
		data.retain();
		return this;
	}

	@Override
	public BlockFrame retain(int increment) {
		data.retain(increment);
		return this;
	}

	/**
	 * Touch hints are not passed on to the data buffer.
	 */
	@Override
	public BlockFrame touch() {
		return this;
	}

	@Override
	public BlockFrame touch(Object hint) {
		return this;
	}

}
