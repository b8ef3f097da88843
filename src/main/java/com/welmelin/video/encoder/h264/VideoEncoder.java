/*
 * Wraps a native H.264 encoder handle from AVPlayerLoad, together with its dimensions, bitrate and
 * an output buffer that the native call fills with encoded bytes. The mOpened flag makes open and
 * close safe to repeat, and reopen rebuilds the encoder with the current settings. setDecodeSize
 * and open must both run before encodeFrame. The output buffer is width times height bytes.
 */
package com.welmelin.video.encoder.h264;

import com.welmelin.video.AVPlayerLoad;

public class VideoEncoder {

    private long h264handle;
    protected int mDecWidth;
    protected int mDecHeight;
    protected int mBitrate;
    private byte[] mPixels;
    private boolean mOpened;

    public boolean ismOpened() {
        return mOpened;
    }

    public void setDecodeSize(int width, int height, int bitrate) {
        // The first call stores size and bitrate and allocates the buffer without opening the
        // encoder; later calls reopen only when the size changes.
        if (mPixels == null) {
            mDecWidth = width;
            mDecHeight = height;
            mBitrate = bitrate;
            int newsize = mDecWidth * mDecHeight;
            if (mPixels == null || mPixels.length < newsize) {
                mPixels = new byte[newsize];
            }
        } else {
            if (mDecWidth != width || mDecHeight != height) {
                mDecWidth = width;
                mDecHeight = height;
                int newsize = mDecWidth * mDecHeight;
                // The buffer only grows: going from 640x480 to 320x240 keeps the 307200-byte
                // array.
                if (mPixels == null || mPixels.length < newsize) {
                    mPixels = new byte[newsize];
                }
                // Also opens the encoder if it was closed, since close then does nothing.
                reopen();
            }
            // A bitrate change on its own is stored but takes effect only at the next open.
            if (mBitrate != bitrate) mBitrate = bitrate;
        }
    }

    public byte[] getPixels() {
        return mPixels;
    }

    public void resetPixels() {
        mPixels = new byte[mDecWidth * mDecHeight];
    }

    public int getDecWidth() {
        return mDecWidth;
    }

    public int getDecHeight() {
        return mDecHeight;
    }

    public void open() {
        // Repeated open or close calls do nothing while already in that state.
        if (!mOpened) {
            init();
            mOpened = true;
        }
    }

    public void close() {
        if (mOpened) {
            release();
            mOpened = false;
        }
    }

    public void reopen() {
        close();
        open();
    }

    public int encodeFrame(byte[] frame) throws Exception {
        // Throws unless open and setDecodeSize have both run.
        if (!mOpened) {
            throw new RuntimeException("Decoder is closed.");
        }
        if (mPixels == null) {
            throw new RuntimeException("Decoder not setting.");
        }
        return encode(frame);
    }

    private void init() {
        h264handle = AVPlayerLoad.H264encoderOpenEx(mDecWidth, mDecHeight, mBitrate);
    }

    private void release() {
        // A zero handle means no encoder was obtained, so nothing is closed.
        if (h264handle != 0) AVPlayerLoad.H264encoderrCloseEx(h264handle);
    }

    private int encode(byte[] inData) {
        // Writes encoded bytes into the shared output buffer and returns their count.
        return AVPlayerLoad.H264encoderGetOneFrameEx(h264handle, inData, getPixels());
    }
}
