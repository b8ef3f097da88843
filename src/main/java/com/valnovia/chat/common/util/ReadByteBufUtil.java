/*
 * Static helpers that read bytes and strings out of Netty ByteBufs and turn strings into UTF-8
 * bytes.
 */
package com.valnovia.chat.common.util;

import android.text.TextUtils;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;

public final class ReadByteBufUtil {
    private ReadByteBufUtil(){}


    public static byte[] toByteArray(String content){
        // TextUtils.isEmpty is true for null and for "", so both give a zero-length array.
        if (TextUtils.isEmpty(content)) return new byte[0];
        return content.getBytes(Charset.forName("utf-8"));
    }

    public static byte[] readBytes(ByteBuf byteBuf){
        return readBytes(byteBuf,byteBuf.readableBytes());
    }
    public static String readString(ByteBuf byteBuf){
        return readString(byteBuf,byteBuf.readableBytes());
    }

    /**
     * Advances the reader index by len; the buffer must have at least len readable bytes, or Netty
     * throws IndexOutOfBoundsException.
     */
    public static byte[] readBytes(ByteBuf byteBuf,int len){
        byte[] content=new byte[len];
        byteBuf.readBytes(content);
        return content;
    }

    public static String readString(ByteBuf byteBuf,int len){
        byte[] bytes= readBytes(byteBuf,len);
        // Decodes with the platform default charset, unlike toByteArray(String), which encodes
        // UTF-8.
        return new String(bytes);
    }

    /**
     * 把指定ByteBuf的内容全部读入byte[], 注意ByteBuf读指针不会被移动
     */
    public static byte[] toByteArray(ByteBuf inBuf){
        inBuf.markReaderIndex(); //标记读指针
        byte[] data;
        try {
            // Copies from index 0 up to writerIndex, so bytes already read are included.
            data = new byte[inBuf.writerIndex()];  //注意readableBytes  writerIndex
            inBuf.getBytes(0, data);
        } finally {
            inBuf.resetReaderIndex(); //读指针置为标记位置
        }
        return data;
    }
}
