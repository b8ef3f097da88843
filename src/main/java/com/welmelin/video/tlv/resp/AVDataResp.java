/*
 * Decodes a received combined audio-video message from a map of tag to raw bytes and passes the
 * result to the shared SyncReadAVData buffer. process() copies each non-empty tag into the
 * inherited fields, stamps the local receive time, then routes by which payloads arrived: both,
 * video only or audio only. Video is forwarded only when the CRC32 check against crc32 passes,
 * while audio alone is forwarded without any check.
 */
package com.welmelin.video.tlv.resp;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.VideoProcessListener;
import com.welmelin.video.utils.ByteUtils;
import com.welmelin.video.utils.Crc32Util;

import java.util.HashMap;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class AVDataResp extends AVData implements VideoProcessListener {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process(HashMap<Integer, byte[]> map) {

        // Tags read here: 1 type, 2 sender, 3 room, 5 sequence, 6 audio, 7 video, 10 server time;
        // any other tag is ignored.
        for (int key : map.keySet()) {

            byte[] value=map.get(key);
            // A null or empty value is skipped, so the field keeps whatever value it already had
            // rather than being cleared.
            if (value==null||value.length<=0){
                continue;
            }
            switch (key) {
                case 1:
                    this.Type = ByteUtils.bytesArrayToInt(value);
                    break;
                case 2:
                    this.fromUid = ByteUtils.bytesArrayToString(value);
                    break;
                case 3:
                    this.roomid = ByteUtils.bytesArrayToString(value);
                    break;
                case 5:
                    this.seq = ByteUtils.bytesArrayToLong(value);
                    break;
                case 7:
                    this.videoData = value;
                    break;
                case 6:
                    this.audioData = value;
                    break;
                case 10:
                    this.serviceTime = ByteUtils.bytesArrayToLong(value);
            }
        }
        this.timestamp=System.currentTimeMillis();
        long nowtime=this.timestamp;
        long servicetime=SingletonManager.getInstance()
                .getPhoneManager().servicetime;
        long servertime=this.serviceTime;
        // With both payloads present the whole object is written, so audio and video stay paired
        // under one sequence number.
        if (videoData!=null&&audioData!=null){
                if(Crc32Util.checkcrc32(videoData, crc32)) {
                    SyncReadAVData.getInstance().writeAVData(this);
                    logger.info("AVDataResp", "process: seq = "+seq+"videoData and audioData");
                }

        }else if(videoData!=null){
            if(Crc32Util.checkcrc32(videoData, crc32)) {
                SyncReadAVData.getInstance().writeVideoData(getVideoData());
                logger.info("AVDataResp", "process: seq = " + seq+"only videoData");
            }
        }else if (audioData!=null){
            SyncReadAVData.getInstance().writeAudioData(getAudioData());
            logger.info("AVDataResp", "process: seq = " + seq+"only audioData");
        }
    }
}
