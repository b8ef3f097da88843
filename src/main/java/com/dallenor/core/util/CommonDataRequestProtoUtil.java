package com.dallenor.core.util;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * 往CommonDataRequestProto里放参数：每个参数是一个CommonDataKVListProto（key和值），序列化后作为一项data
 */
public final class CommonDataRequestProtoUtil {

    private CommonDataRequestProtoUtil() {
    }

    public static void setCommonDataRequestProto(CommonDataProtos.CommonDataRequestProto.Builder builder,
            String key, byte[] value) {
        builder.addData(CommonDataProtos.CommonDataKVListProto.newBuilder()
                .setKey(key)
                .addData(ByteString.copyFrom(value))
                .build()
                .toByteString());
    }

    /** 整数按十进制文字存放 */
    public static void setCommonDataRequestProto(CommonDataProtos.CommonDataRequestProto.Builder builder,
            String key, int value) {
        setCommonDataRequestProto(builder, key, String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }

    public static void setCommonDataRequestProto(CommonDataProtos.CommonDataRequestProto.Builder builder,
            Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            setCommonDataRequestProto(builder, entry.getKey(),
                    entry.getValue() == null ? new byte[0] : entry.getValue().getBytes(StandardCharsets.UTF_8));
        }
    }
}
