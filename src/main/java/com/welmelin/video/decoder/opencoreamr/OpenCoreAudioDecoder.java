/*
 * Plays AMR audio through an AudioTrack. createTrack must run before startTrack, because
 * startTrack calls play on the track. startTrack starts a thread that pulls AudioData packets from
 * the SyncReadAVData singleton and carries leftover bytes over from the previous packet. It then
 * fills a frame-sized buffer through AMRUtil.getCoverToDecode, decodes each frame into 160 PCM
 * samples with the native AMR decoder, and writes them to the track, pacing each frame to about 20
 * ms. stopTrack clears the running flag, and the thread then calls release, which stops the track
 * and frees the decoder state.
 */
package com.welmelin.video.decoder.opencoreamr;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.utils.AMRUtil;
import com.welmelin.video.utils.ByteUtils;

import io.kvh.media.amr.AmrDecoder;

import java.util.concurrent.ArrayBlockingQueue;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class OpenCoreAudioDecoder {
    private AudioTrack audioTrack;
    private static final int AUDIO_SAMPLE_RATE = 8000;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * Samples per decoded frame: at 8000 Hz, 160 samples are 20 ms of audio, which is the pacing
     * target in the decode loops.
     */
    static final int PCM_FRAME_SIZE = 160;
    private int minBufferSize = 0;
    private Logger logger = LoggerFactory.getLogger(getClass());
    private int queueSize = 100;
    public ArrayBlockingQueue<byte[]> audioQueue = new ArrayBlockingQueue<byte[]>(queueSize);
    private volatile boolean isRunning = false;
    private long mDecoderState;

    public void createTrack() {
        // Ten times the platform minimum for this 8 kHz mono 16-bit format.
        minBufferSize = AudioTrack.getMinBufferSize(AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING) * 10;
        // Routed as a voice-call stream; this track must exist before startTrack calls play on it.
        audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
                AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING,
                minBufferSize, AudioTrack.MODE_STREAM);
    }

    public void putData(byte[] data) {
        // Keeps at most queueSize entries by dropping the head first, so with 100 already queued
        // the oldest goes and the new array becomes the 100th.
        if (audioQueue.size() >= queueSize) {
            audioQueue.poll();
        }
        audioQueue.add(data);
    }

    public void startTrack() {
        startTrack(false);
    }

    public void startTrack(final boolean isForce) {
        // The running flag stops a second call from starting another decode thread while one is
        // active.
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Native decoder handle, passed to every decode call and freed by release.
        mDecoderState = AmrDecoder.init();
        audioTrack.play();
        new Thread(() -> {
            AudioData lastAudioData = null;
            while (isRunning) {
                try {
                    AudioData audioData = SyncReadAVData.getInstance().readAudioData();
                    if (audioData != null) {
                        // Bytes left in the previous packet's audioData field are prepended to the
                        // new packet, and the old field is nulled so they are carried over only
                        // once.
                        if (lastAudioData != null && lastAudioData.audioData != null && lastAudioData.audioData.length > 0) {
                            audioData.audioData = ByteUtils.append(lastAudioData.audioData, audioData.audioData);
                            lastAudioData.audioData = null;
                        }

                        // Holds one encoded frame of input, sized by the length of the configured
                        // AMR type.
                        byte[] buffer = new byte[SyncReadAVData.getInstance().getAmrType().length];
                        logger.info("wlf", "startTrack: AmrDecoder  seq = " + audioData.seq + " starttime = " + System.currentTimeMillis());
                        // WRITE_NON_BLOCKING exists only from API 23 (M); older devices use the
                        // blocking write in asyncLoadData.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            while (AMRUtil.getCoverToDecode(audioData, buffer) && isRunning) {
                                long starttime = System.currentTimeMillis();
                                short[] pcm = new short[PCM_FRAME_SIZE];
                                AmrDecoder.decode(mDecoderState, buffer, pcm);
                                audioTrack.write(pcm, 0, pcm.length, AudioTrack.WRITE_NON_BLOCKING);
                                // Sleeps out the rest of the 20 ms frame minus 1 ms: if decode and
                                // write took 3 ms it sleeps 16 ms, and at 19 ms or more it does
                                // not sleep.
                                long sleeptime = 20 - (System.currentTimeMillis() - starttime) - 1;
                                count++;
                                if (sleeptime > 0) Thread.sleep(sleeptime);
                            }
                        } else {
                            while (AMRUtil.getCoverToDecode(audioData, buffer) && isRunning) {
                                long starttime = System.currentTimeMillis();
                                short[] pcm = new short[PCM_FRAME_SIZE];
                                AmrDecoder.decode(mDecoderState, buffer, pcm);
                                asyncLoadData(pcm);
                                long sleeptime = 20 - (System.currentTimeMillis() - starttime) - 1;
                                count++;
                                if (sleeptime > 0) Thread.sleep(sleeptime);
                            }
                        }
                        logger.info("wlf", "startTrack: AmrDecoder  seq = " + audioData.seq + " end = " + System.currentTimeMillis());
                        lastAudioData = audioData;
                    }
                } catch (Exception e) {
                    // Any failure, including an interrupted sleep, is printed and the loop carries
                    // on while running.
                    e.printStackTrace();
                }
            }
            // Reached once stopTrack clears the flag and the current packet's loop exits, so the
            // track and decoder are freed on this thread.
            release();
        }).start();
    }

    int count = 0;

    private void asyncLoadData(short[] pcm) {
        audioTrack.write(pcm, 0, pcm.length);
    }

    public void stopTrack() {
        // Only signals the decode thread; the actual release happens on that thread.
        isRunning = false;
    }

    public void release() {
        try {
            logger.info("AudioRecorder", "===release===");
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }
            // Frees the state from init even when no track exists.
            AmrDecoder.exit(mDecoderState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
