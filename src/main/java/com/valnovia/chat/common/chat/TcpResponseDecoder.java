package com.valnovia.chat.common.chat;

import com.google.protobuf.MessageLite;
import com.valnovia.chat.common.util.ProtocolUtil;
import com.valnovia.push.proto.TcpProtos;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

/**
 * [varint32 头长度][TcpProtos.TcpResponse][dataLen 字节 body] ---> HttpResponse
 */
public class TcpResponseDecoder extends ByteToMessageDecoder {
    private final MessageLite prototype;

    public TcpResponseDecoder(TcpProtos.TcpResponse prototype) {
        this.prototype = prototype;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        in.markReaderIndex();
        int headerLen = readRawVarint32(in);
        if (headerLen < 0 || in.readableBytes() < headerLen) {
            in.resetReaderIndex();
            return;
        }
        byte[] headerBytes = new byte[headerLen];
        in.readBytes(headerBytes);
        TcpProtos.TcpResponse header = (TcpProtos.TcpResponse) prototype.getParserForType().parseFrom(headerBytes);
        if (header.getDataLen() < 0) {
            throw new CorruptedFrameException("negative dataLen: " + header.getDataLen());
        }
        if (in.readableBytes() < header.getDataLen()) {
            in.resetReaderIndex();
            return;
        }
        ByteBuf data = ctx.alloc().heapBuffer(header.getDataLen());
        in.readBytes(data, header.getDataLen());
        out.add(ProtocolUtil.toHttpResponse(header, data));
    }

    /** The varint32 length, or -1 while it is not complete yet. */
    private static int readRawVarint32(ByteBuf in) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            if (!in.isReadable()) {
                return -1;
            }
            byte b = in.readByte();
            result |= (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new CorruptedFrameException("malformed varint32");
    }
}
