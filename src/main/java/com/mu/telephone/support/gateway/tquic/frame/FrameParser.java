/*
 * Turns one received datagram into the matching Frame subclass. decode checks the content with
 * TQuicUtil.checkSum, reads the type byte, then reads the fields in the same order that class's
 * encode writes them. The trailing checksum byte is left unread. The datagram's sender becomes the
 * frame's address.
 */
package com.mu.telephone.support.gateway.tquic.frame;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;
import com.mu.telephone.support.gateway.tquic.exception.TQuicException;

import io.netty.buffer.ByteBuf;
import io.netty.channel.socket.DatagramPacket;

public final class FrameParser {

	private FrameParser() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends Frame> T decode(DatagramPacket src) {

		ByteBuf content = src.content();
		if(!TQuicUtil.checkSum(content)) {
			throw new TQuicException("check sum error");
		}
		// type
		int type = content.readByte();
		Frame frame;
		switch (type) {
		case FrameType.ReqConnect:

			long reqConnectTime = content.readLong();

			int connectIdLen = content.readInt();
			byte[] connectIdArr = TQuicUtil.readBytes(content, connectIdLen);
			// Decoded with the platform default charset, which is also what ReqConnectFrame uses
			// to encode.
			String connectId = new String(connectIdArr);

			// Read unsigned, giving 0 to 255.
			int windowSize = content.readUnsignedByte();

			int allowBytes = content.readInt();

			int rtt = content.readInt();

			frame = new ReqConnectFrame(src.sender(), connectId, windowSize, allowBytes, rtt, reqConnectTime);

			break;
			
		case FrameType.RspConnect:

			long rspConnectTime = content.readLong();

			long streamId = content.readLong();

			int heart = content.readInt();

			frame = new RspConnectFrame(src.sender(), streamId, rspConnectTime, heart);

			break;

		case FrameType.DisConnect:

			long disConnectTime = content.readLong();

			frame = new DisConnectFrame(src.sender(), disConnectTime);

			break;

		case FrameType.Ping:

			long pingTime = content.readLong();

			long pingStreamId = content.readLong();

			long artt = content.readLong();

			// The third long, which PingFrame writes as seqId, is passed in as seqId.
			frame = new PingFrame(src.sender(), pingStreamId, artt, pingTime);

			break;

		case FrameType.Ack:

			long ackTime = content.readLong();

			long ackStreamId = content.readLong();

			long ackSeqId = content.readLong();

			long ackOffset = content.readLong();

			frame = new AckFrame(src.sender(), ackStreamId, ackTime, ackSeqId, ackOffset);

			break;

		case FrameType.Data:

			long dataTime = content.readLong();

			long dataStreamId = content.readLong();

			long dataSeqId = content.readLong();

			long dataOffset = content.readLong();
			
			int len = content.readShort();
			// readRetainedSlice shares memory with the datagram and raises its reference count.
			// The frame therefore stays valid after the packet is released, and the frame must be
			// released itself.
			ByteBuf data = content.readRetainedSlice(len);

			frame = new DataFrame(src.sender(), dataStreamId, dataTime, dataSeqId, dataOffset, data);

			break;

		case FrameType.CheckNet:
			
			long checkNetTime = content.readLong();
			
			int lenCheckNetData = content.readShort();
			ByteBuf checkNetData = content.readRetainedSlice(lenCheckNetData);
			
			frame = new CheckNetFrame(src.sender(), checkNetTime, checkNetData);
			
			break;

		default:
			throw new UnsupportedOperationException();
		}

		return (T) frame;
	}

}
