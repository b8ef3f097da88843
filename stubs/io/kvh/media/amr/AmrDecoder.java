// Stand-in for the opencore-amr JNI decoder of io.kvh.media.amr (not served, native): turns the frames that the
// AmrEncoder stand-in makes back into 160 PCM samples (each block filled with its mean).
package io.kvh.media.amr;

import java.util.concurrent.atomic.AtomicLong;

public class AmrDecoder {
    private static final AtomicLong STATES = new AtomicLong();

    public static long init() {
        return STATES.incrementAndGet();
    }

    public static void decode(long state, byte[] in, short[] out) {
        if (in == null || in.length < 1 || out == null) {
            return;
        }
        int mode = (in[0] >> 3) & 0x0F;
        if (mode >= AmrEncoder.FRAME_LENGTHS.length || in.length < AmrEncoder.FRAME_LENGTHS[mode]) {
            java.util.Arrays.fill(out, (short) 0);
            return;
        }
        int blocks = AmrEncoder.FRAME_LENGTHS[mode] - 1;
        for (int b = 0; b < blocks; b++) {
            int from = b * out.length / blocks, to = (b + 1) * out.length / blocks;
            for (int i = from; i < to; i++) {
                out[i] = (short) (in[1 + b] << 8);
            }
        }
    }

    public static void exit(long state) {
    }
}
