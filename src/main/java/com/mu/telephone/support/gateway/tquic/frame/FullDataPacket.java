/*
 * Groups payload buffers from one address into one reference-counted unit. Its own counter is kept
 * apart from the buffers' counts: retain and release apply the same step to every buffer in the
 * list, then adjust the counter.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

import java.net.InetSocketAddress;
import java.util.List;

public class FullDataPacket implements ReferenceCounted {

	/**
	 * A DataFrame carrying 1024 - 36 = 988 bytes encodes to exactly 1024 bytes.
	 */
	public static final int MaxDataLen = Frame.MTU - 36;

	/**
	 * Starts at 0, not 1: a new packet reports refCnt() 0, and one retain() brings it to 1.
	 */
	private int refCnt;

	private InetSocketAddress address;

	private List<ByteBuf> dataList;

	public InetSocketAddress getAddress() {
		return address;
	}

	public List<ByteBuf> getDataList() {
		return dataList;
	}

	/**
	 * Sum over all buffers; an empty list gives 0.
	 */
	public int readableBytes() {
		int sum = 0;
		for (ByteBuf buf : dataList) {
			sum += buf.readableBytes();
		}

		return sum;
	}

	public FullDataPacket(InetSocketAddress address, List<ByteBuf> dataList) {
		this.address = address;
		this.dataList = dataList;
	}

	@Override
	public int refCnt() {
		return refCnt;
	}

	/**
	 * Each buffer is released once, and true is returned without consulting the buffers' own
	 * results.
	 */
	@Override
	public boolean release() {
		for (ByteBuf buf : dataList) {
			buf.release();
		}
		refCnt--;
		return true;
	}

	@Override
	public boolean release(int decrement) {
		for (ByteBuf buf : dataList) {
			buf.release(decrement);
		}
		refCnt -= decrement;
		return true;
	}

	@Override
	public FullDataPacket retain() {
		for (ByteBuf buf : dataList) {
			buf.retain();
		}
		refCnt++;
		return this;
	}

	@Override
	public FullDataPacket retain(int increment) {
		for (ByteBuf buf : dataList) {
			buf.retain(increment);
		}
		refCnt += increment;
		return this;
	}

	@Override
	public FullDataPacket touch() {
		return this;
	}

	@Override
	public FullDataPacket touch(Object hint) {
		return this;
	}

}
