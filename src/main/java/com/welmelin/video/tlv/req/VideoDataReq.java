/*
 * Builds an outgoing video message, which shares type 2 with the combined request. It carries the
 * server time and a checksum value, and is encoded at construction.
 */
package com.welmelin.video.tlv.req;

import com.welmelin.video.tlv.message.VideoData;

public class VideoDataReq extends VideoData {


    public VideoDataReq(String fromUid, String roomid,long seq, byte[] video,long servicetime,long crc32) {
        this.Type = 2;
        this.fromUid = fromUid;
        this.roomid = roomid;
        this.seq=seq;
        this.videoData = video;
        this.serviceTime=servicetime;
        this.crc32=crc32;
        encoder();
    }
}
