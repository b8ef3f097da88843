package com.welmelin.video.tlv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welmelin.video.tlv.req.AudioDataReq;
import com.welmelin.video.tlv.req.AuthLoginReq;
import com.welmelin.video.tlv.resp.AudioDataResp;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media relay's TLV frames, through the video SDK's own EncodeHandler and DecodeHandler. */
@RunWith(RobolectricTestRunner.class)
public class TlvFrameTest {

    private static ByteBuf encode(TlvData data) {
        EmbeddedChannel channel = new EmbeddedChannel(new EncodeHandler());
        assertTrue(channel.writeOutbound(data));
        return channel.readOutbound();
    }

    @Test
    public void anAudioPacketComesBackAsTheSameAudioData() {
        byte[] amr = {0x23, 0x21, 0x41, 0x4D, 0x52, 0x0A, 4, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        AudioDataReq sent = new AudioDataReq("1001", "room-9", 7L, amr, 1700000000123L);

        EmbeddedChannel in = new EmbeddedChannel(new DecodeHandler(100 * 1024));
        assertTrue(in.writeInbound(encode(sent)));
        TlvData frame = in.readInbound();
        assertEquals(1, frame.getType());

        AudioDataResp received = new AudioDataResp();
        received.process((HashMap) frame.map);
        assertEquals("1001", received.fromUid);
        assertEquals("room-9", received.roomid);
        assertEquals(7L, received.seq);
        assertEquals(1700000000123L, received.serviceTime);
        assertArrayEquals(new byte[]{4, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, received.audioData);
    }

    @Test
    public void theLoginFrameHasTheHeaderAndEntriesTheRelayReads() {
        ByteBuf frame = encode(new AuthLoginReq("1001", "room-9"));
        assertEquals('m', frame.readByte());
        assertEquals('u', frame.readByte());
        assertEquals(4, frame.readInt());
        assertEquals(frame.readableBytes() - 4, frame.readInt());
        assertEquals(1, frame.readInt());
        assertEquals(4, frame.readInt());
        assertEquals(4, frame.readInt());
        assertEquals(2, frame.readInt());
        assertEquals(4, frame.readInt());
        byte[] uid = new byte[4];
        frame.readBytes(uid);
        assertEquals("1001", new String(uid, StandardCharsets.UTF_8));
    }

    @Test
    public void aFrameSplitAcrossReadsIsDecodedOnceWhole() {
        ByteBuf frame = encode(new AuthLoginReq("1001", "room-9"));
        EmbeddedChannel in = new EmbeddedChannel(new DecodeHandler(100 * 1024));
        assertTrue(!in.writeInbound(frame.readRetainedSlice(12)));
        assertNull(in.readInbound());
        assertTrue(in.writeInbound(frame));
        TlvData decoded = in.readInbound();
        assertEquals(4, decoded.getType());
        assertArrayEquals("room-9".getBytes(StandardCharsets.UTF_8), (byte[]) decoded.map.get(3));
    }

    @Test
    public void aValueLongerThanTheLimitIsRejected() {
        ByteBuf frame = Unpooled.buffer();
        frame.writeBytes(new byte[]{'m', 'u'});
        frame.writeInt(1);
        frame.writeInt(8 + 64);
        frame.writeInt(6);
        frame.writeInt(64);
        frame.writeBytes(new byte[64]);
        EmbeddedChannel in = new EmbeddedChannel(new DecodeHandler(32));
        try {
            in.writeInbound(frame);
            fail("a 64-byte value passed a 32-byte limit");
        } catch (DecoderException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }
}
