/*
 * Splits each outgoing buffer into slices of at most 988 bytes and wraps them, addressed to one
 * peer, in a single FullDataPacket.
 */
package com.mu.telephone.support.gateway.tquic.handler;

import com.mu.telephone.support.gateway.tquic.frame.FullDataPacket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class FullDataPacketEncoder extends MessageToMessageEncoder<ByteBuf>{
	private InetSocketAddress address;
	
	public FullDataPacketEncoder(InetSocketAddress address) {
		this.address = address;
	}
	
	@Override
	protected void encode(ChannelHandlerContext ctx, ByteBuf buf, List<Object> result) throws Exception {
		List<ByteBuf> datas = subByteBuf(buf);
		result.add(new FullDataPacket(address, datas));
	}
	
	/**
	 * Retained slices share the source memory and raise its count, so they stay valid after the
	 * encoder base class releases the input; 2000 readable bytes give 988, 988 and 24, and an
	 * empty buffer gives an empty list.
	 */
	private List<ByteBuf> subByteBuf(ByteBuf buf) {
		List<ByteBuf> list = new ArrayList<ByteBuf>();
		while(buf.readableBytes() > 0) {
			int rev = buf.readableBytes();
			if(rev > 988) {
				ByteBuf sub = buf.readRetainedSlice(988);
				list.add(sub);
			} else {
				ByteBuf sub = buf.readRetainedSlice(rev);
				list.add(sub);
			}
		}
		return list;
	}

}
