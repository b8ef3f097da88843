/*
 * Reassembles messages that arrive split into checksummed UDP blocks and fires each complete
 * message down the pipeline as one ByteBuf. A header block starts a message and sizes the slot
 * array, and sub blocks with the same sequence id fill the other slots. Only one message is
 * assembled at a time, held in a single PacketInfo. When every slot is filled, the blocks are
 * joined in index order and the sender address is stored on the channel for replies.
 */
package com.welmelin.video.tlv.udp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.socket.DatagramPacket;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;

public class DatagramPacketDecoder extends ChannelInboundHandlerAdapter {

    /**
     * Owns the block buffers of the message being assembled and releases them on reset.
     */
    private PacketInfo mPacketInfo = new PacketInfo();

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        // Releases any partially assembled blocks when the handler leaves the pipeline.
        mPacketInfo.resetData();
        super.handlerRemoved(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        Channel channel = ctx.channel();
        DatagramPacket datagramPacket = (DatagramPacket) msg;
        try {
            ByteBuf byteBuf = datagramPacket.content();

            if (!DatagramPacketUtil.checkSum(byteBuf)) { // 包校验失败
                return;
            }

            byte packetType = byteBuf.readByte();//类型
            byte packetFlags = byteBuf.readByte();//标记 0x01


            switch (packetType) {

                // Heartbeats carry no payload, so handling ends here.
                case PacketInfo.Heart: {

                    break;
                }

                case PacketInfo.Header: {
                    // Fourteen bytes of header fields plus the trailing checksum byte.
                    if (byteBuf.readableBytes() < 4 + 2 + 2 + 2 + 2 + 2 + 1) {
                        return;
                    }
                    int seqId = byteBuf.readInt();//块序列
                    short totalLen = byteBuf.readShort();//总大小
                    short totalCount = byteBuf.readShort();//总块数
                    short blockIndex = byteBuf.readShort();//块索引
                    short blockOffset = byteBuf.readShort();//快相对偏移
                    short blockLen = byteBuf.readShort();//块大小

                    if (totalCount <= 0 || blockIndex < 0 || blockIndex >= totalCount
                            || !isBlockLenValid(byteBuf, blockLen)) {
                        return;
                    }
                    // A header always restarts assembly and drops any unfinished message; for
                    // example, totalCount 3 gives three empty slots.
                    mPacketInfo.resetData();
                    mPacketInfo.setData(seqId, new ByteBuf[totalCount]);
                    // readBytes copies into a new buffer, so the slot outlives the datagram
                    // released below.
                    ByteBuf current = byteBuf.readBytes(blockLen);
                    mPacketInfo.getByteBufArray()[blockIndex] = current;
                    fireChannelRead(ctx, mPacketInfo, datagramPacket);
                    break;
                }

                case PacketInfo.Sub: {
                    if (byteBuf.readableBytes() < 4 + 2 + 2 + 2 + 1) {
                        return;
                    }
                    int seqId = byteBuf.readInt();
                    short blockIndex = byteBuf.readShort();
                    short blockOffset = byteBuf.readShort();
                    short blockLen = byteBuf.readShort();

                    // A block from another sequence id abandons the current assembly.
                    if (mPacketInfo.getSeqId() != seqId) { // 包重置
                        mPacketInfo.resetData();
                        return;
                    }
                    ByteBuf[] blocks = mPacketInfo.getByteBufArray();
                    if (blockIndex < 0 || blockIndex >= blocks.length
                            || !isBlockLenValid(byteBuf, blockLen)) {
                        return;
                    }
                    ByteBuf current = byteBuf.readBytes(blockLen);
                    // A repeated block replaces the earlier copy, which is released first.
                    if (blocks[blockIndex] != null) {
                        blocks[blockIndex].release();
                    }
                    blocks[blockIndex] = current;
                    fireChannelRead(ctx, mPacketInfo, datagramPacket);
                    break;
                }

                default:
                    break;
            }
        } finally {
            // Runs on every path, including the early returns; stored blocks are separate copies.
            datagramPacket.release();
        }
    }

    private static boolean isBlockLenValid(ByteBuf byteBuf, short blockLen) {
        // the last byte of the packet is the checksum
        return blockLen >= 0 && blockLen <= byteBuf.readableBytes() - 1;
    }

    /**
     * Returns while any slot is still null. Otherwise it copies all blocks in index order into a
     * new buffer, resets the holder to release them, and saves the sender under the attribute the
     * encoders fall back to.
     */
    private void fireChannelRead(ChannelHandlerContext ctx, PacketInfo packetInfo, DatagramPacket datagramPacket) {
        ByteBuf[] byteBufArray = packetInfo.getByteBufArray();

        for (ByteBuf byteBuf : byteBufArray) {
            if (byteBuf == null) {
                return;
            }
        }
        ByteBuf byteBuf = ctx.channel().alloc().buffer();
        for (ByteBuf b : byteBufArray) {
            byteBuf.writeBytes(b);
        }
        packetInfo.resetData();
        InetSocketAddress inetSocketAddress=datagramPacket.sender();
        ctx.channel().attr(AttributeKey.valueOf(InetSocketAddress.class.getSimpleName())).set(inetSocketAddress);
        ctx.fireChannelRead(byteBuf);
    }
}
