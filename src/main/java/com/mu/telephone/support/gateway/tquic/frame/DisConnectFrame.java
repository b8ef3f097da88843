/*
 * Disconnect notice carrying only a time value. encode writes the type, the 8-byte time and a
 * checksum byte, 10 bytes in total, matching FrameParser's DisConnect case.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;

import io.netty.buffer.ByteBuf;

import java.net.InetSocketAddress;

public class DisConnectFrame extends Frame {

	private long time;

	public DisConnectFrame(InetSocketAddress sender, long time) {
		super(sender);

		this.time = time;
	}

	@Override
	public int type() {
		return FrameType.DisConnect;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public void encode(ByteBuf dst) {
		dst.writeByte(FrameType.DisConnect);
		dst.writeLong(time);
		dst.writeByte(TQuicUtil.calcSum(dst));
	}

}
