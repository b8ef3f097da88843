/*
 * Connection request carrying a connect id, window size, allowed byte count and rtt along with a
 * time value. encode writes the id with a 4-byte length prefix, and FrameParser's ReqConnect case
 * reads the fields back in the same order.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public class ReqConnectFrame extends Frame {

	private String connectId;

	private int windowSize;

	private int allowBytes;

	private long rtt;

	private long time;

	public String getConnectId() {
		return connectId;
	}

	public int getWindowSize() {
		return windowSize;
	}

	public int getAllowBytes() {
		return allowBytes;
	}

	public long getRtt() {
		return rtt;
	}

	public ReqConnectFrame(InetSocketAddress address, String connectId, int windowSize, int allowBytes, long rtt,
			long time) {
		super(address);
		this.connectId = connectId;
		this.windowSize = windowSize;
		this.allowBytes = allowBytes;
		this.rtt = rtt;
		this.time = time;
	}

	@Override
	public int type() {
		return FrameType.ReqConnect;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		
		dst.writeByte(FrameType.ReqConnect);
		
		dst.writeLong(time);

		// Uses the platform default charset, as the parser does, so both ends need matching
		// defaults.
		byte[] connectIdBytes = connectId.getBytes();
		dst.writeInt(connectIdBytes.length);
		dst.writeBytes(connectIdBytes);

		// Only the low 8 bits are kept and then read unsigned, so a windowSize of 300 arrives as
		// 44.
		dst.writeByte(windowSize);

		dst.writeInt(allowBytes);

		// rtt is cut to its low 32 bits.
		dst.writeInt(Long.valueOf(rtt).intValue());

		dst.writeByte(TQuicUtil.calcSum(dst));
	}

}
