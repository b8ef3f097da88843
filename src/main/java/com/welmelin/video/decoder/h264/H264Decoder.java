/*
 * Adds nothing to VideoDecoder; it is the decoder AVPlayBack creates.
 */
package com.welmelin.video.decoder.h264;

public class H264Decoder extends VideoDecoder {
}
