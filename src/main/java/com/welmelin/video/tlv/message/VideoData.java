/*
 * Video-only message that fills the map like AudioData, with the video bytes under key 7 instead
 * of audio under key 6.
 */
package com.welmelin.video.tlv.message;

import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.VideoType;

import java.util.Arrays;

public class VideoData extends TlvData {
    public String fromUid;
    public long seq;
    public long timestamp;
    public byte[] videoData;
    public long crc32;
    public String roomid;
    public long serviceTime;


    @Override
    public void encoder() {
        // Neither timestamp nor crc32 is put in the map, so only these six fields and the app keys
        // are sent.
        map.put(VideoType.VIDEO_TLV_CMD_TYPE, Type);
        map.put(VideoType.VIDEO_TLV_FROM_UID_TYPE, fromUid);
        map.put(VideoType.VIDEO_TLV_ROOM_ID, roomid);
        map.put(VideoType.VIDEO_TLV_SEQ_TYPE, seq);
        map.put(VideoType.VIDEO_TLV_VIDEO_TYPE, videoData);
        map.put(VideoType.VIDEO_TVL_TIME_TYPE, serviceTime);
        // Called last so the credential keys come after the message keys in the map's order.
        super.encoder();
    }

    @Override
    public String toString() {
        return "AudioDataN{" +
                "fromUid=" + fromUid +
                ", seq=" + seq +
                ", roomid='" + roomid + '\'' +
                ", videoData=" + Arrays.toString(videoData) +
                ", Type=" + Type +
                ", serviceTime=" + serviceTime +
                '}';
    }
}
