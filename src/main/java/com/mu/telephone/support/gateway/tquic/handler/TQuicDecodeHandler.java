/*
 * Turns each received datagram into exactly one frame via FrameParser; a parse exception
 * propagates, and the decoder base class still releases the packet.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.frame.FrameParser;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class TQuicDecodeHandler extends MessageToMessageDecoder<DatagramPacket>{

	@Override
	protected void decode(ChannelHandlerContext ctx, DatagramPacket msg, List<Object> result) throws Exception {
		try {
			result.add(FrameParser.decode(msg));
		} catch (Exception e) {
			throw e;
		}
	}

}
