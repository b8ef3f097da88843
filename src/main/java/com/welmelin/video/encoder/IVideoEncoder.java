/*
 * Video encoder contract: feed raw frames, set size and bitrate, start with a listener, stop or
 * pause.
 */
package com.welmelin.video.encoder;

public interface IVideoEncoder {
    void putData(byte[] data);

    void resetSize(final int width, final int height, final int bitrate);

    void startEncoder(EncoderListener encoderListener);

    void stopEncoder();

    void pauseEncoder();

}
