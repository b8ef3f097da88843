/*
 * Holds the shared congestion estimate, made of an RTT, a per-pass byte budget and a repeat-send
 * rate. The send handler and the probe handler both feed it samples. calcNet sums the recent byte
 * counts and delays into a throughput, which becomes the budget, and takes the smallest recent
 * delay as the RTT. calcLoss turns per-block send counts into a rate. A stop flag lets callers
 * pause the send loop without tearing it down.
 */
package com.mu.telephone.support.gateway.tquic.handler.flow;

import android.os.Build;

import com.mu.telephone.support.gateway.tquic.FixLinkedList;

import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

//BBR状态机
public class BBRStateMachine {
    private AtomicBoolean stopWrite = new AtomicBoolean(false);

    /**
     * Fallback used when the summed delay or the minimum delay is zero or negative, for example
     * same-millisecond samples.
     */
    private long initRTT;
    private AtomicLong rtt;
    private AtomicInteger allowBytes;
    private AtomicReference<Float> lossRate;

    /**
     * The three sample lists are created with windowSize, so they work over recent samples rather
     * than all history.
     */
    private FixLinkedList<Integer> recByteCounter;
    private FixLinkedList<Long> recTimeCounter;
    private FixLinkedList<Integer> lossFrameCounter;

    private int windowSize;

    public BBRStateMachine(long rtt, int windowSize) {
        this.initRTT = rtt;
        this.windowSize = windowSize;

        recByteCounter = new FixLinkedList<>(windowSize);
        recTimeCounter = new FixLinkedList<>(windowSize);
        lossFrameCounter = new FixLinkedList<>(windowSize);

        this.rtt = new AtomicLong(rtt);
        // The starting budget of 1024 bytes holds until the first calcNet sample replaces it.
        allowBytes = new AtomicInteger(1024);
        lossRate = new AtomicReference<>(0f);
    }

    public int getWindowSize() {
        return windowSize;
    }

    public long getRTT() {
        return rtt.get();
    }

    public int getAllowBytes() {
        return allowBytes.get();
    }

    public float getLossRate() {
        return lossRate.get();
    }

    public void stopWrite() {
        stopWrite.set(true);
    }

    public void recoveryWrite() {
        stopWrite.set(false);
    }

    /**
     * Checked at the start of each send pass; while stopped, the scheduled task keeps running but
     * sends nothing.
     */
    public boolean canWrite() {
        return !stopWrite.get();
    }

    public void calcLoss(ChannelHandlerContext ctx, int sendCount) {
        lossFrameCounter.add(sendCount);
        int sendFrames = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sendFrames = lossFrameCounter.stream().mapToInt(value -> value).sum();
        } else {
            for (Integer count : lossFrameCounter) {
                sendFrames += count;
            }
        }

        // The rate is the share of sends that were repeats. For counts 1, 1 and 2 the sum is 4
        // over 3 entries, so (4 - 3) / 4 = 0.25.
        float curRate = (sendFrames - lossFrameCounter.size()) * 1.0f / sendFrames;
        lossRate.set(curRate);
    }

    public void calcNet(ChannelHandlerContext ctx, int allowBytes, long delay) {
        recByteCounter.add(allowBytes);
        recTimeCounter.add(delay);

        int frameSize = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            frameSize = recByteCounter.stream().mapToInt(value -> value).sum();
        } else {
            for (Integer val : recByteCounter) {
                frameSize += val;
            }
        }

        long delaySum = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            delaySum = recTimeCounter.stream().mapToLong(value -> value).sum();
        } else {
            for (Long val : recTimeCounter) {
                delaySum += val;
            }
        }

        // A non-positive sum would make the division below meaningless, so initRTT stands in for
        // it.
        delaySum = delaySum <= 0 ? initRTT : delaySum;
        // Bytes per second over the sample window, since the delays are in milliseconds. For
        // samples of 1000, 1000 and 996 bytes with delays of 40, 50 and 30 ms, 2996 * 1000 / 120
        // gives 24966.
        int throughput = (int) (frameSize * 1000L / delaySum);

        long curRTT = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The smallest delay in the window is taken as the RTT; for the samples above that is
            // 30.
            curRTT = recTimeCounter.stream().mapToLong(value -> value).min().orElse(rtt.get());
        } else {
            if (recTimeCounter.size() > 0) {
                curRTT = Long.MAX_VALUE;
                for (Long delayTime : recTimeCounter) {
                    curRTT = Math.min(curRTT, delayTime);
                }
            } else {
                curRTT = rtt.get();
            }
        }
        curRTT = curRTT <= 0 ? initRTT : curRTT;

        // The throughput figure is used directly as the byte budget for each send pass.
        this.allowBytes.set(throughput);
        rtt.set(curRTT);
    }
}
