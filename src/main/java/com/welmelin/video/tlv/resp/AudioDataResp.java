/*
 * Decodes a received audio message from a tag-to-bytes map into the inherited fields, then writes
 * itself to the shared SyncReadAVData buffer. Empty or missing tags are skipped, and unknown tags
 * fall through the switch. Before writing, it logs a delay figure built from the local clock, the
 * phone manager's servicetime and the sender's server time.
 */
package com.welmelin.video.tlv.resp;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.tlv.message.VideoProcessListener;
import com.welmelin.video.utils.ByteUtils;

import java.util.HashMap;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class AudioDataResp extends AudioData implements VideoProcessListener {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public void process(HashMap<Integer, byte[]> map) {

        // Tags read here: 1 type, 2 sender, 3 room, 5 sequence, 6 audio, 10 server time.
        for (int key : map.keySet()) {

            byte[] value = map.get(key);
            if (value == null || value.length <= 0) {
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
                case 6:
                    this.audioData = value;
                    break;
                case 10:
                    this.serviceTime = ByteUtils.bytesArrayToLong(value);
            }
        }
        this.timestamp = System.currentTimeMillis();
        long nowtime = this.timestamp;
        long servicetime = SingletonManager.getInstance()
                .getPhoneManager().servicetime;
        long servertime = this.serviceTime;
        // For example, now 10000 plus phone manager servicetime 20 minus server time 9990 gives a
        // delay of 30.
        long delay = nowtime + servicetime - servertime;
        logger.info("AVDataResp", "process: seq = " + seq+" delay "+delay);
        SyncReadAVData.getInstance().writeAudioData(this);
    }
}
