// Stand-in for the video SDK's native H.264 codec (JNI library, not loadable on the JVM). Same calls; a frame is
// "encoded" as an Annex-B-looking unit [00 00 00 01 65][w:u16][h:u16] followed by the picture at half resolution
// (Y subsampled 2x2, then the U and V planes of the I420 input), and decoded back to ARGB or Y/U/V planes of the
// size asked for, scaled nearest-neighbour. Lossy, like the real codec; it does real work on each frame.
package com.welmelin.video;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class AVPlayerLoad {
    private static final byte[] HEADER = {0, 0, 0, 1, 0x65};
    private static final int HEADER_LEN = HEADER.length + 4;
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, int[]> SIZES = new HashMap<>();

    public static void load() {
    }

    public static synchronized long H264encoderOpenEx(int width, int height, int bitrate) {
        long handle = HANDLES.incrementAndGet();
        SIZES.put(handle, new int[]{width, height});
        return handle;
    }

    public static synchronized void H264encoderrCloseEx(long handle) {
        SIZES.remove(handle);
    }

    /** yuv: I420 of the size the encoder was opened with; returns the encoded length, or -1. */
    public static int H264encoderGetOneFrameEx(long handle, byte[] yuv, byte[] out) {
        int[] size;
        synchronized (AVPlayerLoad.class) {
            size = SIZES.get(handle);
        }
        if (size == null || yuv == null) {
            return -1;
        }
        int w = size[0], h = size[1];
        int quarter = (w / 2) * (h / 2);
        int length = HEADER_LEN + quarter * 3;
        if (yuv.length < w * h * 3 / 2 || out.length < length) {
            return -1;
        }
        System.arraycopy(HEADER, 0, out, 0, HEADER.length);
        out[5] = (byte) (w >> 8);
        out[6] = (byte) w;
        out[7] = (byte) (h >> 8);
        out[8] = (byte) h;
        int pos = HEADER_LEN;
        for (int y = 0; y < h / 2; y++) {
            for (int x = 0; x < w / 2; x++) {
                out[pos++] = yuv[(2 * y) * w + 2 * x];
            }
        }
        System.arraycopy(yuv, w * h, out, pos, quarter * 2);
        return length;
    }

    public static synchronized long H264decoderOpenEx(int width, int height) {
        long handle = HANDLES.incrementAndGet();
        SIZES.put(handle, new int[]{width, height});
        return handle;
    }

    public static synchronized void H264decoderCloseEx(long handle) {
        SIZES.remove(handle);
    }

    /** Decodes one frame into ARGB pixels of outW x outH; 0 when a picture was made, 1 when the data is skipped. */
    public static int H264decoderFrameEx(long handle, byte[] data, int off, int len, int outW, int outH, int[] argb) {
        byte[][] planes = decode(data, off, len, outW, outH);
        if (planes == null || argb.length < outW * outH) {
            return 1;
        }
        byte[] yp = planes[0], up = planes[1], vp = planes[2];
        for (int y = 0; y < outH; y++) {
            for (int x = 0; x < outW; x++) {
                int c = (yp[y * outW + x] & 0xFF) - 16;
                int d = (up[(y / 2) * (outW / 2) + x / 2] & 0xFF) - 128;
                int e = (vp[(y / 2) * (outW / 2) + x / 2] & 0xFF) - 128;
                int r = clamp((298 * c + 409 * e + 128) >> 8);
                int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
                int b = clamp((298 * c + 516 * d + 128) >> 8);
                argb[y * outW + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return 0;
    }

    /** Decodes one frame into Y, U and V planes of outW x outH (I420); 0 when a picture was made, 1 when skipped. */
    public static int H264decoderFrameEx(long handle, byte[] data, int off, int len, int outW, int outH,
                                         byte[] y, byte[] u, byte[] v) {
        byte[][] planes = decode(data, off, len, outW, outH);
        if (planes == null || y.length < planes[0].length || u.length < planes[1].length || v.length < planes[2].length) {
            return 1;
        }
        System.arraycopy(planes[0], 0, y, 0, planes[0].length);
        System.arraycopy(planes[1], 0, u, 0, planes[1].length);
        System.arraycopy(planes[2], 0, v, 0, planes[2].length);
        return 0;
    }

    private static byte[][] decode(byte[] data, int off, int len, int outW, int outH) {
        if (data == null || len < HEADER_LEN || off + len > data.length) {
            return null;
        }
        for (int i = 0; i < HEADER.length; i++) {
            if (data[off + i] != HEADER[i]) {
                return null;
            }
        }
        int w = ((data[off + 5] & 0xFF) << 8) | (data[off + 6] & 0xFF);
        int h = ((data[off + 7] & 0xFF) << 8) | (data[off + 8] & 0xFF);
        int hw = w / 2, hh = h / 2;
        if (hw < 1 || hh < 1 || len < HEADER_LEN + hw * hh * 3 || outW < 2 || outH < 2) {
            return null;
        }
        int ys = off + HEADER_LEN, us = ys + hw * hh, vs = us + hw * hh;
        byte[] yp = new byte[outW * outH];
        byte[] up = new byte[(outW / 2) * (outH / 2)];
        byte[] vp = new byte[(outW / 2) * (outH / 2)];
        for (int y = 0; y < outH; y++) {
            for (int x = 0; x < outW; x++) {
                yp[y * outW + x] = data[ys + (y * hh / outH) * hw + x * hw / outW];
            }
        }
        for (int y = 0; y < outH / 2; y++) {
            for (int x = 0; x < outW / 2; x++) {
                int src = (y * hh / (outH / 2)) * hw + x * hw / (outW / 2);
                up[y * (outW / 2) + x] = data[us + src];
                vp[y * (outW / 2) + x] = data[vs + src];
            }
        }
        return new byte[][]{yp, up, vp};
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
