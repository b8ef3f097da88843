/*
 * Audio capture contract: prepare a source, record to a listener, stop, query status.
 */
package com.welmelin.video.encoder;

public interface IAudioEncoder {
    void createDefaultAudio(int inputSource);

    void startRecord(RecordStreamListener listener);

    void stopRecord();

    AudioStatus getStatus();
}
