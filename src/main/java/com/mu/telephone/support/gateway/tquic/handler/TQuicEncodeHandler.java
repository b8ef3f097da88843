/*
 * Serializes each outbound frame into a new buffer and sends it as one datagram to the frame's
 * address, from the channel's local address.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.exception.TQuicException;
import com.mu.telephone.support.gateway.tquic.frame.Frame;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.net.InetSocketAddress;
import java.util.List;

public class TQuicEncodeHandler extends MessageToMessageEncoder<Frame>{
	@Override
	protected void encode(ChannelHandlerContext ctx, Frame frame, List<Object> result) throws Exception {
		try {
			ByteBuf buf = ctx.channel().alloc().buffer();
			frame.encode(buf);
			// Frames over 1024 bytes are rejected with a TQuicException instead of being sent;
			// FullDataPacketEncoder's 988-byte slices leave 36 bytes under this limit for the rest
			// of such a packet's encoding.
			if(buf.readableBytes() > 1024) {
				throw new TQuicException(String.format("MTU packet too large %s", buf.readableBytes()));
			}
			result.add(new DatagramPacket(buf, frame.getAddress(), (InetSocketAddress)ctx.channel().localAddress()));
		} catch (Exception e) {
			throw e;
		}
	}
}
