/*
 * Static helpers for the UDP framing: a per-channel sequence counter and the one-byte XOR checksum
 * that ends every datagram.
 */
package com.welmelin.video.tlv.udp;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;

import java.util.concurrent.atomic.AtomicInteger;

public final class DatagramPacketUtil {

    private DatagramPacketUtil() {
    }

    /**
     * Keeps an AtomicInteger under the seqId channel attribute, created on first use, so ids start
     * at 1 and rise with each call on that channel.
     */
    public static int genSeqId(Channel channel) {
        Attribute<AtomicInteger> atomic = channel.attr(AttributeKey.<AtomicInteger>valueOf("seqId"));
        AtomicInteger value = atomic.get();
        if (value == null) {
            value = new AtomicInteger(0);
            atomic.set(value);
        }
        return value.incrementAndGet();
    }

    /**
     * Treats the last readable byte as the XOR of all the bytes before it, and restores the reader
     * index so the caller reads from the start.
     */
    public static boolean checkSum(ByteBuf byteBuf) {
        boolean result = true;
        byteBuf.markReaderIndex();
        try {
            int len = byteBuf.readableBytes();
            // An empty buffer has no checksum byte, so it fails.
            if (len < 1) {
                return false;
            }
            byte[] bytes = new byte[len - 1];
            byteBuf.readBytes(bytes);
            byte checksum = byteBuf.readByte();
            byte realChecksum = 0;
            for (byte b : bytes) {
                realChecksum ^= b;
            }
            if (checksum != realChecksum) { // 包校验失败
                result = false;
            }
        } finally {
            byteBuf.resetReaderIndex();
        }
        return result;
    }

    /**
     * XORs every readable byte, so 0x01 and 0x03 give 0x02, and leaves the reader index unchanged.
     */
    public static byte calcSum(ByteBuf byteBuf) {
        byteBuf.markReaderIndex();
        byte realChecksum = 0;
        try {
            int len = byteBuf.readableBytes();
            byte[] bytes = new byte[len];
            byteBuf.readBytes(bytes);
            for (byte b : bytes) {
                realChecksum ^= b;
            }
        } finally {
            byteBuf.resetReaderIndex();
        }
        return realChecksum;
    }

}
