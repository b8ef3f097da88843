/*
 * Splits one outgoing ByteBuf into UDP datagrams of at most 1024 bytes each, in the layout
 * DatagramPacketDecoder reads. The first datagram is a header block carrying the sequence id,
 * total length and block count, and the rest are sub blocks carrying index and offset. Each
 * datagram ends with an XOR checksum over its earlier bytes. The recipient is the channel's remote
 * address or, on an unconnected channel, the last sender address the decoder stored.
 */
package com.welmelin.video.tlv.udp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.MessageToMessageEncoder;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;
import java.util.List;

public class DatagramPacketEncoder extends MessageToMessageEncoder<ByteBuf> {

    private static final int MTU = 1024;

    /**
     * 1024 minus the type, flag, sequence id, five short fields and checksum leaves the payload
     * room of a header block.
     */
    private static final int HeaderMaxLen = MTU - 1 - 1 - 4 - 2 - 2 - 2 - 2 - 2 - 1; // 1007

    /**
     * Sub blocks have two fewer short fields, so they hold four more payload bytes.
     */
    private static final int SubMaxLen = MTU - 1 - 1 - 4 - 2 - 2 - 2 - 1; // 1011

    @Override
    protected void encode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        Channel channel = ctx.channel();
        int totalLen = msg.readableBytes();
        int seqId = DatagramPacketUtil.genSeqId(channel);
        // For example, 2500 bytes splits into 1007 in the header, 1011 in one sub block and 482 in
        // another, giving 3 blocks.
        int totalCount = calcPacketCount(totalLen);

        ByteBuf headerByteBuf = channel.alloc().buffer(MTU);
        {
            headerByteBuf.writeByte(PacketInfo.Header);//类型
            headerByteBuf.writeByte(0x01);//标记
            headerByteBuf.writeInt(seqId);//块序列
            headerByteBuf.writeShort(totalLen);//总大小
            headerByteBuf.writeShort(totalCount);//总块数
            headerByteBuf.writeShort(0);//块索引
            headerByteBuf.writeShort(0);//快相对偏移
            int blockLen = Math.min(totalLen, HeaderMaxLen);
            headerByteBuf.writeShort(blockLen);//块大小
            // writeBytes(msg, n) advances msg's reader index, so each block takes the next unread
            // bytes.
            headerByteBuf.writeBytes(msg, blockLen);//块数据

            // The checksum covers every byte written so far, because calcSum reads from the reader
            // index without moving it.
            byte checkSum = DatagramPacketUtil.calcSum(headerByteBuf);
            headerByteBuf.writeByte(checkSum);//包校验
            totalLen -= blockLen;

        }        //头部数据包
        InetSocketAddress recipient = (InetSocketAddress) ctx.channel().remoteAddress();
        if (recipient == null) {   //接收服务器
            recipient = (InetSocketAddress) ctx.channel().attr(AttributeKey.valueOf(InetSocketAddress.class.getSimpleName())).get();
        }
        InetSocketAddress sender = (InetSocketAddress) ctx.channel().localAddress();
        DatagramPacket packet = new DatagramPacket(headerByteBuf, recipient, sender);
        out.add(packet);


        int blockIndex = 1;
        // sub packets only follow a full header block
        int offset = HeaderMaxLen;
        while (totalLen > 0) {//其他数据包
            ByteBuf byteBuf = channel.alloc().buffer(MTU);
            {
                byteBuf.writeByte(PacketInfo.Sub);//类型
                byteBuf.writeByte(0x01);//标记

                byteBuf.writeInt(seqId);//块序列
                byteBuf.writeShort(blockIndex++);//块索引
                // For example, the first sub block writes offset 1007 and the second writes 2018.
                byteBuf.writeShort(offset);//快相对偏移
                int blockLen = Math.min(totalLen, SubMaxLen);
                offset += blockLen;
                byteBuf.writeShort(blockLen);//块大小
                byteBuf.writeBytes(msg, blockLen);//块数据

                byte checkSum = DatagramPacketUtil.calcSum(byteBuf);
                byteBuf.writeByte(checkSum);

                totalLen -= blockLen;
            }
            recipient = (InetSocketAddress) ctx.channel().remoteAddress();
            if (recipient == null) {   //接收服务器
                recipient = (InetSocketAddress) ctx.channel().attr(AttributeKey.valueOf(InetSocketAddress.class.getSimpleName())).get();
            }
            sender = (InetSocketAddress) ctx.channel().localAddress();
            packet = new DatagramPacket(byteBuf, recipient, sender);
            out.add(packet);

        }

    }

    /**
     * Counts the header block plus one more block for each started 1011-byte chunk past the first
     * 1007 bytes; 0 to 1007 bytes give 1.
     */
    private int calcPacketCount(int textLen) {
        textLen -= HeaderMaxLen;
        int count =1;
        while (textLen > 0) {
            textLen -= SubMaxLen;
            ++count;
        }
        return count;
    }
}
