/*
 * Receives recorded audio chunks with capture time, plus a volume level per chunk.
 */
package com.welmelin.video.encoder;

public interface RecordStreamListener {
    void readAudio(byte[] data, long timestamp );
    void recordVolume(int volume);

}
