/*
 * Helpers for reading and checksumming Netty ByteBufs. The checksum is an XOR of bytes: calcSum
 * XORs every readable byte, and checkSum treats the last readable byte as the checksum of the
 * bytes before it. The checksum methods and the full-buffer copies restore the reader index,
 * leaving the buffer's indices as they found them. The readBytes and readString variants consume
 * the bytes they read. checkMd5 hashes the whole buffer from index 0 via toByteArray.
 */
package com.mu.telephone.support.gateway.tquic;

import com.dallenor.core.util.Md5Util;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;

/**
 * TQUIC工具集合
 */
public class TQuicUtil {
    /**
     * 校验码校验
     * 
     * @param buf
     *            缓存Buffer
     * @return 校验结果
     */
    public static boolean checkSum(ByteBuf buf) {
        buf.markReaderIndex();
        try {
            int len = buf.readableBytes();
            // An empty buffer passes; the guard also keeps len - 1 from going negative.
            if (len <= 0) {
                return true;
            }
            byte[] bs = new byte[len - 1];
            buf.readBytes(bs);
            // Example: the bytes 0x01 0x02 0x03 pass, since 0x01 ^ 0x02 = 0x03.
            byte sum = buf.readByte();
            byte newSum = 0;
            for (int i = 0; i < bs.length; i++) {
                newSum ^= bs[i];
            }
            return sum == newSum;
        } finally {
            // The reset is in finally, so the readable bytes stay in place whether the check
            // passes, fails or throws.
            buf.resetReaderIndex();
        }
    }

    /**
     * 计算校验码
     * 
     * @param buf
     *            缓存Buffer
     * @return 校验码
     */
    public static byte calcSum(ByteBuf buf) {
        buf.markReaderIndex();
        try {
            int len = buf.readableBytes();
            // Covers every readable byte, so a buffer with this result appended passes checkSum;
            // an empty buffer yields 0.
            byte[] bs = new byte[len];
            buf.readBytes(bs);
            byte newSum = 0;
            for (int i = 0; i < bs.length; i++) {
                newSum ^= bs[i];
            }
            return newSum;
        } finally {
            buf.resetReaderIndex();
        }
    }

    /**
     * 读取buf中的bytes数据
     * 
     * @param buf
     *            缓存Buffer
     * @return 字节数组
     */
    public static byte[] readBytes(ByteBuf buf) {
        return readBytes(buf, buf.readableBytes());
    }

    /**
     * 读取buf中的String数据
     * 
     * @param buf
     *            缓存Buffer
     * @return 字符串
     */
    public static String readString(ByteBuf buf) {
        return readString(buf, buf.readableBytes());
    }

    /**
     * 从buf中读取指定长度的bytes
     * 
     * @param buf
     *            缓存Buffer
     * @param len
     *            长度
     * @return 字节数组
     */
    public static byte[] readBytes(ByteBuf buf, int len) {
        // ByteBuf.readBytes throws IndexOutOfBoundsException when fewer than len bytes are
        // readable, and then consumes nothing.
        byte[] bs = new byte[len];
        buf.readBytes(bs);
        return bs;
    }

    /**
     * 从buf中读取指定长度的String
     * 
     * @param buf
     *            缓存Buffer
     * @param len
     *            长度
     * @return 字符串
     */
    public static String readString(ByteBuf buf, int len) {
        byte[] bs = new byte[len];
        buf.readBytes(bs);
        // Decodes with the platform default charset, so the same non-ASCII bytes can give
        // different text on different hosts.
        return new String(bs);
    }

    /**
     * 读取ByteBUff的所有数据拷贝到字节数组中
     * 
     * @param buf
     *            数据缓存
     * @return 数据字节
     */
    public static byte[] toByteArray(ByteBuf buf) {
        int readerIndex = buf.readerIndex();
        int writerIndex = buf.writerIndex();
        try {
            // 全读全写
            buf.readerIndex(0);
            byte[] bs = new byte[buf.readableBytes()];
            buf.readBytes(bs);
            return bs;
        } finally {
            buf.readerIndex(readerIndex);
            buf.writerIndex(writerIndex);
        }
    }

    /**
     * 拷贝ByteBuf的所有数据到新的ByteBuf中
     * 
     * @param allocator
     *            allocator分配器
     * @param buf
     *            数据缓存
     * @return 新的数据缓存
     */
    public static ByteBuf fullCopy(ByteBufAllocator allocator, ByteBuf buf) {
        int readerIndex = buf.readerIndex();
        try {
            // 全读全写
            buf.readerIndex(0);
            // With the reader index at 0, the capacity equals writerIndex. writeBytes(buf)
            // advances buf's reader index, which the finally block restores. The caller owns the
            // new buffer and must release it.
            ByteBuf newBuffer = allocator.buffer(buf.readableBytes());
            newBuffer.writeBytes(buf);
            return newBuffer;
        } finally {
            buf.readerIndex(readerIndex);
        }
    }

    /**
     * 读取ByteBuff的所有数据拷贝到字节数组中，并计算md5
     * 
     * @param buf
     *            数据缓存
     * @return md5字符串
     */
    public static String checkMd5(ByteBuf buf) {
        byte[] bs = toByteArray(buf);
        return checkMd5(bs);
    }

    /**
     * 计算字节数组的md5
     * 
     * @param bs
     *            数据字节
     * @return md5字符串
     */
    public static String checkMd5(byte[] bs) {
        return Md5Util.generatebyte(bs);
    }
}
