/*
 * Turns outbound TlvData into bytes in the same frame layout that DecodeHandler reads: the 2 bytes
 * of "mu", the map's entry count, the body length, then the body. The body is first built in a
 * pooled temporary buffer by TlvEncode, so its length is known before the header is written. The
 * write override also attaches a listener that logs the sequence number of AVData and AudioData
 * messages once each write finishes.
 */
package com.welmelin.video.tlv;

import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.AudioData;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.nio.charset.Charset;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class EncodeHandler extends MessageToByteEncoder<TlvData> {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void write(final ChannelHandlerContext ctx, final Object msg, ChannelPromise promise) throws Exception {
        // The listener is added after super.write. It fires on success and on failure alike,
        // because the future completes in both cases.
        super.write(ctx, msg, promise);
        promise.addListener(new GenericFutureListener<Future<? super Void>>() {
            @Override
            public void operationComplete(Future<? super Void> future) throws Exception {
                logger.info("wlf", "operationComplete: ");
                Object rcv = msg;
                if(rcv instanceof AVData){
                    AVData tlvdata = (AVData)rcv;
                    logger.info("wlf", " EncodeHandler==========  seq ="+tlvdata.seq);
                }else if(rcv instanceof AudioData){
                    AudioData tlvdata = (AudioData)rcv;
                    logger.info("wlf", "EncodeHandler seq ="+tlvdata.seq);

                }

            }
        });
    }

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, TlvData tlvData, ByteBuf byteBuf) throws Exception {
        // A separate buffer is used because the header needs the body length, which is only known
        // after the map has been serialized.
        ByteBuf tempBF = channelHandlerContext.alloc().buffer();
        TlvEncode tlvEncode = new TlvEncode(tempBF);
        try {
            tlvEncode.writeMap(tlvData.map);
            if(tlvData instanceof AVData){
                AVData tlvdata = (AVData)tlvData;
                logger.info("EncodeHandler", " ==========  seq ="+tlvdata.seq+
                        " fromuid="+tlvdata.fromUid+
                        "Audiodata length ="+tlvdata.audioData.length
                        + "Videodata length ="+(tlvdata.videoData == null ? 0 :tlvdata.videoData.length) +"roomid = "
                        + tlvdata.roomid + "serviceTime = " + tlvdata.serviceTime +"buffer length = "+tempBF.readableBytes());

            }else if(tlvData instanceof AudioData){
                AudioData tlvdata = (AudioData)tlvData;
                logger.info("EncodeHandler",  " seq ="+tlvdata.seq
                        + "current length ="+tlvdata.audioData.length+"roomid = "+tlvdata.roomid
                        + "serviceTime = "+tlvdata.serviceTime +" buffer length = "+tempBF.readableBytes());
            }
            // The count comes from the map size, so it matches the decoder's loop only if writeMap
            // emits one entry per map key.
            int size = tlvData.map.size();
            // A freshly allocated buffer has readerIndex 0, so writerIndex equals the number of
            // body bytes written.
            int encodeLen = tempBF.writerIndex();
            // UTF-8 encoding of "mu" yields exactly 2 bytes, which fills the 2-byte marker slot
            // the decoder skips.
            byte[] header = "mu".getBytes(Charset.forName("utf-8"));
            byteBuf.writeBytes(header);
            byteBuf.writeInt(size);
            byteBuf.writeInt(encodeLen);
            // This copies the readable bytes of tempBF into the output buffer and advances
            // tempBF's reader index, so tempBF can then be released.
            byteBuf.writeBytes(tempBF);
        } finally {
            // Released in finally, so the temporary buffer is freed even if serializing or logging
            // throws.
            tempBF.release();
        }
    }
}
