/*
 * Callback that receives each encoded output frame as bytes.
 */
package com.welmelin.video.encoder;

public interface EncoderListener {
    void encodeData(byte[] data);
}
