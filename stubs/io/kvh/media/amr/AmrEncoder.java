// Stand-in for the opencore-amr JNI encoder of io.kvh.media.amr (not served, native). Same calls; a 20 ms frame of
// 160 PCM samples becomes an AMR-NB-shaped frame: the header byte (mode << 3 | 4) and the frame length of the mode,
// its payload the mean of each block of samples (top 8 bits). AmrDecoder turns it back into 160 samples.
package io.kvh.media.amr;

public class AmrEncoder {
    /** Frame lengths of AMR-NB modes MR475 .. MR122, header byte included. */
    static final int[] FRAME_LENGTHS = {13, 14, 16, 18, 20, 21, 27, 32};

    public static void init(int dtx) {
    }

    public static int encode(int mode, short[] in, byte[] out) {
        if (mode < 0 || mode >= FRAME_LENGTHS.length || in == null || out == null) {
            return -1;
        }
        int length = FRAME_LENGTHS[mode];
        if (out.length < length) {
            return -1;
        }
        out[0] = (byte) ((mode << 3) | 4);
        int blocks = length - 1;
        for (int b = 0; b < blocks; b++) {
            int from = b * in.length / blocks, to = (b + 1) * in.length / blocks;
            long sum = 0;
            for (int i = from; i < to; i++) {
                sum += in[i];
            }
            out[1 + b] = (byte) ((to > from ? sum / (to - from) : 0) >> 8);
        }
        return length;
    }

    public static void exit() {
    }
}
