/*
 * Network check frame carrying a time value and a block of test bytes. encode writes the bytes
 * with a 16-bit length prefix, and FrameParser's CheckNet case reads them back into a retained
 * slice. The frame's reference count is that slice's count, so whoever holds a decoded frame must
 * release it.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCounted;

import java.net.InetSocketAddress;

public class CheckNetFrame extends Frame implements ReferenceCounted {

	/**
	 * 1024 - 28 = 996. A frame with that much test data encodes to 1 + 8 + 2 + 996 + 1 = 1008
	 * bytes.
	 */
	public static final int MaxDataLen = Frame.MTU - 28;

	private long time;

	private ByteBuf testData;

	public ByteBuf getTestData() {
		return testData;
	}

	public CheckNetFrame(InetSocketAddress address, long time, ByteBuf testData) {
		super(address);
		this.time = time;
		this.testData = testData;
	}

	@Override
	public int type() {
		return FrameType.CheckNet;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.CheckNet);
		dst.writeLong(time);
		byte[] data = TQuicUtil.toByteArray(testData);
		// The length is written as a short and read back signed, so the test data must stay under
		// 32768 bytes.
		dst.writeShort(data.length);
		dst.writeBytes(data);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}

	@Override
	public int refCnt() {
		return testData.refCnt();
	}

	@Override
	public boolean release() {
		return testData.release();
	}

	@Override
	public boolean release(int decrement) {
		return testData.release(decrement);
	}

	@Override
	public CheckNetFrame retain() {
		testData.retain();
		return this;
	}

	@Override
	public CheckNetFrame retain(int increment) {
		testData.retain(increment);
		return this;
	}

	@Override
	public CheckNetFrame touch() {
		return this;
	}

	@Override
	public CheckNetFrame touch(Object hint) {
		return this;
	}

}
