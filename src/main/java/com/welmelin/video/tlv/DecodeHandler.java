/*
 * Splits the inbound byte stream into TlvData frames. Each frame has a 10-byte header: 2 skipped
 * marker bytes, a 4-byte entry count and a 4-byte body length. The body holds that many entries,
 * each a 4-byte key, a 4-byte length and the value bytes. Incomplete frames are left in the buffer
 * until more bytes arrive.
 */
package com.welmelin.video.tlv;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class DecodeHandler extends ByteToMessageDecoder {
    private int maxLen;
    public DecodeHandler(int maxLen){
        this.maxLen = maxLen;
    }
    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {
        // Ten bytes is the fixed header size, so a shorter buffer cannot yet hold a header.
        if(byteBuf.readableBytes()< 10){
            return;
        }
        byteBuf.markReaderIndex();
        // The two marker bytes are read and discarded without being checked.
        byteBuf.readBytes(new byte[2]);
        int size = byteBuf.readInt();
        int decodeLen = byteBuf.readInt();
        if(size < 0 || decodeLen < 0){
            throw new IllegalArgumentException("invalid frame header");
        }
        if(byteBuf.readableBytes() < decodeLen){
            // Rewinding to the mark lets the next call re-read the whole header once the body has
            // arrived.
            byteBuf.resetReaderIndex();
            return;
        }
        // For example, one entry with a 4-byte value gives decodeLen 12 (8 header bytes plus 4
        // data bytes), so frameEnd is 12 bytes past the body start.
        int frameEnd = byteBuf.readerIndex() + decodeLen;
        TlvData tlvData = new TlvData();
        for (int i = 0; i < size; i++) {
            if(frameEnd - byteBuf.readerIndex() < 8){
                throw new IllegalArgumentException("tlv entry exceeds frame");
            }
            int key = byteBuf.readInt();
            int dataLen = byteBuf.readInt();
            // A per-entry cap, checked before the bounds test, that stops one value from forcing a
            // large allocation.
            if(dataLen > maxLen){
                throw new IllegalArgumentException("decodeLen > maxLen");
            }
            if(dataLen < 0 || dataLen > frameEnd - byteBuf.readerIndex()){
                throw new IllegalArgumentException("invalid tlv length");
            }
            byte[] data = new byte[dataLen];
            byteBuf.readBytes(data);
            tlvData.map.put(key, data);
        }
        // Jumping to frameEnd skips any body bytes that lie beyond the declared entries, so the
        // next frame starts at the right place.
        byteBuf.readerIndex(frameEnd);
        list.add(tlvData);
    }
}
