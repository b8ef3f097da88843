/*
 * Builds an outgoing audio-only message of type 1. Every field is set before encoder() runs, so
 * encoding sees the final values.
 */
package com.welmelin.video.tlv.req;

import com.welmelin.video.tlv.message.AudioData;

public class AudioDataReq extends AudioData {

    public AudioDataReq(String fromUid, String roomid,long seq, byte[] audio,long servicetime) {
        this.Type = 1;
        this.fromUid = fromUid;
        this.seq=seq;
        this.roomid = roomid;
        this.audioData = audio;
        this.serviceTime=servicetime;
        encoder();
    }
}
