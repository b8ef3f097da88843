/*
 * Wraps a native decoder handle from AVPlayerLoad and keeps its decode size and output buffers: an
 * int pixel array and separate Y, U and V byte planes. Callers set the size with setDecodeSize,
 * then open, then call decodeFrame repeatedly, and close when done. open and close check mOpened,
 * so repeated calls do nothing. decodeFrame throws unless the decoder is open and the buffers
 * exist.
 */
package com.welmelin.video.decoder.h264;

import com.welmelin.video.AVPlayerLoad;

public class VideoDecoder {

    private boolean mOpened;
    private long h264handle;
    private int mDecWidth;
    private int mDecHeight;
    private int[] mPixels;
    private byte[] Y;
    private byte[] U;
    private byte[] V;

    public VideoDecoder() {

    }

    /**
     * On the first call no buffers exist, so the sizes are only stored; on later calls a different
     * size reopens the native decoder so it is rebuilt at that size.
     */
    public void setDecodeSize(int decWidth, int decHeight) {

        if (mPixels != null) {

            if (mDecWidth != decWidth || mDecHeight != decHeight) {

                mDecWidth = decWidth;
                mDecHeight = decHeight;
                // reopen sees the new size because the fields are set just before it.
                this.reopen();
            }
        }

        mDecWidth = decWidth;
        mDecHeight = decHeight;

        // Buffers only grow: 640×480 gives 307200 ints and Y bytes and 76800 bytes each for U and
        // V; a later, smaller size keeps the larger arrays.
        int length = decWidth * decHeight;
        if (mPixels == null || mPixels.length < length) {

            mPixels = new int[length];
            Y = new byte[length];
            U = new byte[length / 4];
            V = new byte[length / 4];
        }
    }

    public int[] getPixels() {
        return mPixels;
    }

    public byte[] getY() {
        return Y;
    }

    public byte[] getV() {
        return V;
    }

    public byte[] getU() {
        return U;
    }

    public int getDecWidth() {
        return mDecWidth;
    }

    public int getDecHeight() {
        return mDecHeight;
    }

    public void open() {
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

        this.close();
        this.open();
    }

    /**
     * 解码
     */
    public int decodeFrame(byte[] data, byte[] y, byte[] u, byte[] v)
            throws Exception {

        if (!mOpened)
            throw new RuntimeException("Decoder is closed.");

        if (mPixels == null)
            throw new RuntimeException("Decoder not setting.");

        return decode(data, y, u, v);
    }

    /**
     * 解码
     */
    public int decodeFrame(byte[] data, int[] pixels) throws Exception {

        if (!mOpened)
            throw new RuntimeException("Decoder is closed.");

        if (mPixels == null)
            throw new RuntimeException("Decoder not setting.");

        return decode(data, pixels);
    }

    protected void init() {
        // The handle is made for the current decode size, so setDecodeSize must come before open.
        h264handle = AVPlayerLoad.H264decoderOpenEx(getDecWidth(), getDecHeight());
    }

    protected void release() {
        // A zero handle means none was created, and the native close is skipped.
        if (h264handle != 0)
            AVPlayerLoad.H264decoderCloseEx(h264handle);
    }

    protected int decode(byte[] data, int[] pixels) {
        // The whole array, from offset 0, is passed as one frame.
        return AVPlayerLoad.H264decoderFrameEx(h264handle, data, 0, data.length, getDecWidth(), getDecHeight(), pixels);
    }

    protected int decode(byte[] data, byte[] y, byte[] u, byte[] v) {
        return AVPlayerLoad.H264decoderFrameEx(h264handle, data, 0, data.length, getDecWidth(), getDecHeight(), y, u, v);
    }


}
