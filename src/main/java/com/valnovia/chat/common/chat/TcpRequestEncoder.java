package com.valnovia.chat.common.chat;

import com.valnovia.chat.common.http.HttpRequest;
import com.valnovia.chat.common.util.ProtocolUtil;
import com.valnovia.push.proto.TcpProtos;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * HttpRequest ---> [varint32 头长度][TcpProtos.TcpRequest][dataLen 字节 body]
 */
public class TcpRequestEncoder extends MessageToByteEncoder<HttpRequest> {

    @Override
    protected void encode(ChannelHandlerContext ctx, HttpRequest request, ByteBuf out) throws Exception {
        TcpProtos.TcpRequest header = ProtocolUtil.toTcpRequest(request);
        byte[] headerBytes = header.toByteArray();
        writeRawVarint32(out, headerBytes.length);
        out.writeBytes(headerBytes);
        ByteBuf data = request.getData();
        if (data != null) {
            try {
                out.writeBytes(data, 0, header.getDataLen());
            } finally {
                data.release();
            }
        }
    }

    static void writeRawVarint32(ByteBuf out, int value) {
        while ((value & ~0x7F) != 0) {
            out.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }
}
