/*
 * Builds an outgoing combined audio and video message of type 2. The constructor fills the
 * inherited fields, then calls encoder(), so the message is encoded on creation.
 */
package com.welmelin.video.tlv.req;

import com.welmelin.video.tlv.message.AVData;

public class AVDataReq extends AVData {


    public AVDataReq(String fromUid, String roomid,int seq, byte[] audio, byte[] video,long servicetime,long crc32) {
        this.Type = 2;
        this.fromUid = fromUid;
        this.seq=seq;
        this.roomid = roomid;
        this.videoData = video;
        this.audioData = audio;
        this.serviceTime=servicetime;
        this.crc32=crc32;
        encoder();
    }
}
