/*
 * Records 8 kHz mono 16-bit PCM in 160-sample blocks, each 20 ms long. For every block it reports
 * a loudness value and optionally scales the samples by a gain. It then encodes the block to AMR
 * in the mode taken from PhoneManager.AMRTYPE and passes the bytes, with a timestamp, to a
 * RecordStreamListener. AudioStatus drives the lifecycle: createDefaultAudio sets READY,
 * startRecord sets START and starts a reader thread, and stopRecord sets STOP, then stops and
 * releases everything and returns to NO_READY. Reads and the stop step lock the same instance, so
 * the recorder is never released in the middle of a read.
 */
package com.welmelin.video.encoder.opencoreamr;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.util.Log;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.encoder.AudioStatus;
import com.welmelin.video.encoder.IAudioEncoder;
import com.welmelin.video.encoder.RecordStreamListener;

import io.kvh.media.amr.AmrEncoder;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class OpenCoreAudioEncoder implements IAudioEncoder {
    private static final String AUDIO_MIME_TYPE = "audio/3gpp";
    private static final int CODEC_CHANNEL_COUNT = 1;
    private static final int AUDIO_SAMPLE_RATE = 8000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord audioRecord;
    private int bufferSizeInBytes = 0;
    private volatile AudioStatus status = AudioStatus.STATUS_NO_READY;
    private Logger logger = LoggerFactory.getLogger(getClass());
    private final static int TIMEOUT_USEC = 12000;

    private final MediaCodec.BufferInfo mAudioBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Mode index and encoded frame length are read again in createDefaultAudio, so a changed
     * AMRTYPE applies at the next setup.
     */
    private int mode = PhoneManager.AMRTYPE.ordinal();
    private int amrlength = PhoneManager.AMRTYPE.length;

    public OpenCoreAudioEncoder() {
    }

    private int gain = 0;

    /**
     * A nonzero gain scales each sample by this factor before encoding; zero encodes the raw
     * samples.
     */
    public OpenCoreAudioEncoder(int gain) {
        this.gain = gain;
    }

    @Override
    public void createDefaultAudio(int inputSource) {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(
                AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        logger.info("AudioEncoder", "createDefaultAudio: " + bufferSizeInBytes);
        audioRecord = new AudioRecord(inputSource, AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
        this.status = AudioStatus.STATUS_READY;
        this.mode = PhoneManager.AMRTYPE.ordinal();
        this.amrlength = PhoneManager.AMRTYPE.length;
    }

    @Override
    public void startRecord(RecordStreamListener listener) {
        // Recording needs createDefaultAudio first; after stopRecord the status is back to
        // not-ready, so setup must be repeated before restarting.
        if (status == AudioStatus.STATUS_NO_READY) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == AudioStatus.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        logger.info("AudioRecorder", "===startRecord===" + audioRecord.getState());
        // The AMR encoder is set up before capture begins and shut down in release.
        AmrEncoder.init(0);

        audioRecord.startRecording();
        status = AudioStatus.STATUS_START;

        new Thread(new Runnable() {
            @Override
            public void run() {
                readRecord(listener);
            }
        }).start();
    }

    private void readRecord(RecordStreamListener listener) {
        while (status == AudioStatus.STATUS_START) {
            int readSize = 0;
            // The instance lock is held for each read so stopRecord cannot release the recorder
            // mid-read; after release, the null check skips work until the loop sees the stop
            // status.
            synchronized (this) {
            if (audioRecord != null) {
                try {
                    // At 8000 Hz, 160 samples make one 20 ms AMR frame.
                    short[] pcm = new short[160];
                    readSize = audioRecord.read(pcm, 0, pcm.length);
                    long v = 0;
// 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < pcm.length; i++) {
                        // Each product fits in an int, since the largest square, 32768 squared, is
                        // 2^30; the sum is kept in a long.
                        v += pcm[i] * pcm[i];
                    }
// 平方和除以数据总长度，得到音量大小。
                    listener.recordVolume((int) (10 * Math.log10(v / (double) readSize)) );
                    if (gain == 0) {
                        if (readSize > 0) {
                            byte[] amrBuffer = new byte[amrlength];
                            // readSize now holds the encoded byte count, and only a positive count
                            // is delivered.
                            readSize = AmrEncoder.encode(mode, pcm, amrBuffer);
                            if (readSize > 0) {
                                listener.readAudio(amrBuffer, System.currentTimeMillis());
                            }
                        }
                    } else {
                        short[] vol = new short[160];
                        // Gain is applied only to the samples actually read, and the scaled copy
                        // is what gets encoded.
                        amplifyPCMData(pcm, readSize, vol, gain);
                        if (readSize > 0) {
                            byte[] amrBuffer = new byte[amrlength];
                            readSize = AmrEncoder.encode(mode, vol, amrBuffer);
                            if (readSize > 0) {
                                listener.readAudio(amrBuffer, System.currentTimeMillis());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            }
        }
    }

    /**
     * Multiplies the first length samples by linearVolume and clamps them to the 16-bit range, so
     * 20000 at gain 2 gives 40000, stored as 32767. Entries past length keep their earlier values,
     * a negative length writes nothing, and the return is always 0.
     */
    public int amplifyPCMData(short[] src, int length, short[] dst, float linearVolume) {
        int index = 0, len = length;//pcm data length
        for (index = 0; index < len; index++) {
            short v = src[index]; //一个PCM数据占两个byte
            Log.d("wlf", " start   amplifyPCMData: " + v);
            float temp = v * linearVolume;//利用增益器扩大数据
            if (temp <= Short.MAX_VALUE && temp >= Short.MIN_VALUE) {
                v = (short) temp;
            } else if (temp > Short.MAX_VALUE) {
                v = Short.MAX_VALUE;
            } else if (temp < Short.MIN_VALUE) {
                v = Short.MIN_VALUE;
            }
            Log.d("wlf", "end   amplifyPCMData: " + v);
            dst[index] = v;//将数据还原回PCM数据
        }
        return 0;
    }


    @Override
    public void stopRecord() {
        logger.info("AudioRecorder", "===stopRecord===");
        // Acts only once recording has started or stopped; setting STOP first ends the read loop
        // after its current pass.
        if (status != AudioStatus.STATUS_NO_READY
                && status != AudioStatus.STATUS_READY) {
            status = AudioStatus.STATUS_STOP;
            // Uses the read loop's lock so the recorder is stopped only between reads.
            synchronized (this) {
                audioRecord.stop();
                release();
            }
        }
    }

    public void release() {
        logger.info("AudioRecorder", "===release===");
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        AmrEncoder.exit();
        // The encoder now needs createDefaultAudio again before it can record.
        status = AudioStatus.STATUS_NO_READY;
    }

    @Override
    public AudioStatus getStatus() {
        return status;
    }
}
