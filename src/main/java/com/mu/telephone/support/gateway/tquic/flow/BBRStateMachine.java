/*
 * Estimator that turns acknowledgement and probe measurements into a byte budget per send round
 * and a round-trip time, and also tracks a loss rate. calcNet and calcLoss update these figures;
 * senders read getAllowBytes and getRTT to pace themselves, and canWrite to pause. The send and
 * probe handlers each take an instance in their constructors.
 */
package com.mu.telephone.support.gateway.tquic.flow;

import android.os.Build;

import com.mu.telephone.support.gateway.tquic.FixLinkedList;

import io.netty.channel.ChannelHandlerContext;

import java.util.OptionalLong;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class BBRStateMachine {


    /**
     * ---------------------数据输出控制------------------------------------------
     */
    private AtomicBoolean stopWrite = new AtomicBoolean(false);
    /**
     * --------------------数据计算-----------------------------------------------
     */
    private int windowSize;

    //每个accept的总字节数
    private FixLinkedList<Integer> recByteCounter;

    //每个accept的时间差
    private FixLinkedList<Long> recTimeCounter;

    //每次丢包
    private FixLinkedList<Integer> lossFrameCounter;

    //rtt 时间差
    private AtomicLong rtt;

    //每次允许发送的字节数
    private AtomicInteger allowBytes;

    //每次ack的丢包率
    private AtomicReference<Float> lossRate;

    public BBRStateMachine(long initRTT, int windowSize) {
        this.windowSize = windowSize;
        // The three sample lists are built with windowSize as their size argument.
        recByteCounter = new FixLinkedList<>(windowSize);
        recTimeCounter = new FixLinkedList<>(windowSize);
        lossFrameCounter = new FixLinkedList<>(windowSize);
        rtt = new AtomicLong(initRTT);
        // Budget before any measurement: 1024 bytes per send round.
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

    public boolean canWrite() {
        return !stopWrite.get();
    }


    //ack完成后每次bbr反馈的丢包处理
    public void calcLoss(ChannelHandlerContext ctx, int loss) {
        lossFrameCounter.add(loss);
        int total = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            total = lossFrameCounter.stream().mapToInt(k -> k).sum();
        } else {
            for (Integer i : lossFrameCounter) {
                total += i;
            }
        }

        // Share of extra sends among all sends in the samples: counts 1, 2 and 1 give a total of 4
        // over 3 samples, so (4 - 3) / 4 = 0.25.
        float rate = (total - lossFrameCounter.size()) * 1f / total;
        lossRate.set(rate);
    }

    //ack完成后每次bbr反馈的网速处理
    public void calcNet(ChannelHandlerContext ctx, int bytes, long timeSpace) {

        recByteCounter.add(bytes);
        recTimeCounter.add(timeSpace);

        int total = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            total = recByteCounter.stream().mapToInt(k -> k).sum();
        } else {
            for (Integer i : recByteCounter) {
                total += i;
            }
        }

        long totalTime = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            totalTime = recTimeCounter.stream().mapToLong(k -> k).sum();
        } else {
            for (Long i : recTimeCounter) {
                totalTime += i;
            }
        }


        // Bytes per second over the summed sample times: 1000 bytes in 50 ms plus 1000 bytes in
        // 150 ms gives 2000 * 1000 / 200 = 10000. The max with 1 keeps a zero total time from
        // dividing by zero.
        int rate = (int) (total * 1000L / Math.max(totalTime, 1));

        // The RTT becomes the smallest sample time and falls back to the stored value only when no
        // sample exists; with samples 50 and 150 it becomes 50.
        long rtt = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            OptionalLong optionalLong = recTimeCounter.stream().mapToLong(k -> k).min();
            rtt = optionalLong.orElse(this.rtt.get());
        } else {
            if (recTimeCounter.size() > 0) {
                rtt = Long.MAX_VALUE;
                for (Long i : recTimeCounter) {
                    rtt = Math.min(rtt, i);
                }
            } else {
                rtt = this.rtt.get();
            }
        }

        // The per-second byte rate is used directly as the budget for each send round.
        allowBytes.set(rate);
        this.rtt.set(rtt);

    }


}
