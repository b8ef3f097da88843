/*
 * Turns a UdpHeart object into a three-byte heartbeat datagram: the type, flag 0x01, and the XOR
 * checksum of those two bytes. When the channel has no remote address, the recipient falls back to
 * the sender address the decoder stored.
 */
package com.welmelin.video.tlv.udp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.List;

public class DatagramPacketHeartEncoder extends MessageToMessageEncoder<UdpHeart> {

    private static final int MTU = 1024;


    @Override
    protected void encode(ChannelHandlerContext ctx, UdpHeart msg, List<Object> out) throws Exception {
        ByteBuf byteBuf = ctx.alloc().buffer();
        byteBuf.writeByte(PacketInfo.Heart);//类型
        byteBuf.writeByte(0x01);//标记

        // Type 3 XOR flag 1 gives checksum 2.
        byte checkSum = DatagramPacketUtil.calcSum(byteBuf);
        byteBuf.writeByte(checkSum);
        InetSocketAddress recipient = (InetSocketAddress) ctx.channel().remoteAddress();
        if (recipient == null) {   //接收服务器
            recipient = (InetSocketAddress) ctx.channel().attr(AttributeKey.valueOf
                    (InetSocketAddress.class.getSimpleName())).get();
        }
        InetSocketAddress sender = (InetSocketAddress) ctx.channel().localAddress();
        out.add(new DatagramPacket(byteBuf, recipient, sender));
    }


}
