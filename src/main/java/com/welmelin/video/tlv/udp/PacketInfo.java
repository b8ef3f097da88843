/*
 * Holds the blocks of one message under reassembly together with its sequence id; -1 and an empty
 * array mean nothing is in progress.
 */
package com.welmelin.video.tlv.udp;

import io.netty.buffer.ByteBuf;

public class PacketInfo {
    /**
     * Type codes carried in the first byte of each datagram.
     */
    public static final int Heart = 3;
    public static final int Header = 1;
    public static final int Sub = 2;


    private int seqId = -1;
    private ByteBuf[] byteBufArray = new ByteBuf[0];

    public int getSeqId() {
        return seqId;
    }

    public ByteBuf[] getByteBufArray() {
        return byteBufArray;
    }

    /**
     * Takes the array without releasing the old one, so callers reset first.
     */
    public void setData(int seqId, ByteBuf[] byteBufArray) {
        this.seqId = seqId;
        this.byteBufArray = byteBufArray;
    }

    public void resetData() {
        for (ByteBuf b : byteBufArray) {
            // blocks that never arrived are still null
            if (b != null) {
                b.release();
            }
        }
        seqId = -1;
        byteBufArray = new ByteBuf[0];
    }
}
