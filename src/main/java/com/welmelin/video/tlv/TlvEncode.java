package com.welmelin.video.tlv;

import com.welmelin.video.utils.ByteUtils;

import io.netty.buffer.ByteBuf;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 写 TLV 条目：[int key][int len][value]；Integer 4 字节、Long 8 字节、String UTF-8、byte[] 原样，null 长度为 0
 */
public class TlvEncode {
    private final ByteBuf byteBuf;

    public TlvEncode(ByteBuf byteBuf) {
        this.byteBuf = byteBuf;
    }

    public void writeMap(LinkedHashMap<Integer, Object> map) {
        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
            byte[] value = toBytes(entry.getValue());
            byteBuf.writeInt(entry.getKey());
            byteBuf.writeInt(value.length);
            byteBuf.writeBytes(value);
        }
    }

    private static byte[] toBytes(Object value) {
        if (value == null) {
            return new byte[0];
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof Integer) {
            return ByteUtils.intToBytesArray((Integer) value);
        }
        if (value instanceof Long) {
            return ByteUtils.longToBytesArray((Long) value);
        }
        if (value instanceof String) {
            return ((String) value).getBytes(Charset.forName("utf-8"));
        }
        throw new IllegalArgumentException("unsupported tlv value: " + value.getClass());
    }
}
