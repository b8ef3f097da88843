package com.welmelin.video;

import android.media.MediaRecorder;

import com.welmelin.video.decoder.opencoreamr.OpenCoreAudioDecoder;
import com.welmelin.video.encoder.RecordStreamListener;
import com.welmelin.video.encoder.opencoreamr.OpenCoreAudioEncoder;

/**
 * 通话音频：录音编码（AMR）与解码播放
 */
public class AudioManager {
    private static AudioManager instance;
    private int audioInput = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    private OpenCoreAudioEncoder encoder;
    private OpenCoreAudioDecoder decoder;

    public static synchronized AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public void setAudioInput(int audioInput) {
        this.audioInput = audioInput;
    }

    public synchronized void startAudioRecord(RecordStreamListener listener) {
        stopAudioRecord();
        encoder = new OpenCoreAudioEncoder();
        encoder.createDefaultAudio(audioInput);
        encoder.startRecord(listener);
        decoder = new OpenCoreAudioDecoder();
        decoder.createTrack();
        decoder.startTrack();
    }

    public synchronized void stopAudioRecord() {
        if (encoder != null) {
            encoder.stopRecord();
            encoder = null;
        }
        if (decoder != null) {
            decoder.stopTrack();
            decoder = null;
        }
    }

    public synchronized void testPlay() {
        if (decoder == null) {
            decoder = new OpenCoreAudioDecoder();
            decoder.createTrack();
        }
        decoder.startTrack(true);
    }
}
