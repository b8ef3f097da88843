/*
 * Combined audio and video message. encoder copies its fields into the inherited map under the
 * VideoType keys before encoding. getAudioData and getVideoData split it into single-media
 * messages that carry the shared identity, sequence and time fields.
 */
package com.welmelin.video.tlv.message;

import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.VideoType;

import java.util.Arrays;

public class AVData extends TlvData {
    public String fromUid;
    public String roomid;
    public long seq;
    public long timestamp;
    public long crc32;
    public long serviceTime;
    public byte[] audioData;
    public byte[] videoData;

    @Override
    public void encoder() {
        // Type is stored as an Integer and seq and serviceTime as Longs, so the map holds mixed
        // value types that the encoder must handle.
        map.put(VideoType.VIDEO_TLV_CMD_TYPE, Type);
        map.put(VideoType.VIDEO_TLV_FROM_UID_TYPE, fromUid);
        map.put(VideoType.VIDEO_TLV_ROOM_ID, roomid);
        map.put(VideoType.VIDEO_TLV_SEQ_TYPE, seq);
        map.put(VideoType.VIDEO_TLV_AUDIO_TYPE, audioData);
        // videoData may be null here. The map accepts a null value, and EncodeHandler's log treats
        // null as length 0.
        map.put(VideoType.VIDEO_TLV_VIDEO_TYPE, videoData);
        map.put(VideoType.VIDEO_TVL_TIME_TYPE,serviceTime);
        // The map keeps insertion order, so on first call the keys run 1, 2, 3, 5, 6, 7, 10, then
        // 13 and 12. A repeat call keeps that order and replaces the values.
        super.encoder();
    }

    @Override
    public String toString() {
        // The label reads AudioDataN even for this class.
        return "AudioDataN{" +
                "fromUid=" + fromUid +
                ", seq=" + seq +
                ", roomid='" + roomid + '\'' +
                ", audioData=" + Arrays.toString(audioData) +
                ", videoData=" + Arrays.toString(videoData) +
                ", Type=" + Type +
                ", serviceTime=" + serviceTime +
                '}';
    }

    /**
     * Array fields are assigned by reference, so the split message shares audioData with this one.
     * crc32 is not carried over.
     */
    public AudioData getAudioData(){
        AudioData data = new AudioData();
        data.fromUid = this.fromUid;
        data.seq = this.seq;
        data.audioData = this.audioData;
        data.Type = VideoType.VIDEO_CMD_AUDIO_DATA_TYPE;
        data.roomid = this.roomid;
        data.timestamp = this.timestamp;
        data.serviceTime = this.serviceTime;
        return data;
    }

    /**
     * Same as getAudioData but for video, with Type set to the video command value.
     */
    public VideoData getVideoData(){
        VideoData data = new VideoData();
        data.fromUid = this.fromUid;
        data.seq = this.seq;
        data.videoData = this.videoData;
        data.Type = VideoType.VIDEO_CMD_VIDEO_DATA_TYPE;
        data.roomid = this.roomid;
        data.timestamp = this.timestamp;
        data.serviceTime = this.serviceTime;
        return data;
    }
}
