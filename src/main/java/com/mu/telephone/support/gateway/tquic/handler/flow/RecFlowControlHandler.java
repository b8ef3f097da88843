/*
 * Rebuilds the in-order byte stream from data frames that may arrive out of order or more than
 * once. Every frame is acked at once by offset, so the sender can stop resending it. Frames at or
 * past curOffset are buffered until a run of consecutive offsets from curOffset exists. That run
 * is merged into one buffer and passed downstream, and curOffset moves past it. frameWindow tracks
 * recently seen offsets, and a backlog beyond twice the window closes the channel.
 */
package com.mu.telephone.support.gateway.tquic.handler.flow;

import android.os.Build;

import com.mu.telephone.support.gateway.tquic.frame.AckFrame;
import com.mu.telephone.support.gateway.tquic.frame.DataFrame;
import com.mu.telephone.support.gateway.tquic.frame.RspConnectFrame;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

//接收流控
public class RecFlowControlHandler extends SimpleChannelInboundHandler<DataFrame> {
    /**
     * Next offset to deliver; it starts at 1 to match the sender's first offset.
     */
    private long curOffset = 1;
    private Map<Long, DataFrame> frameMap = new HashMap<>();
    private Lock lock = new ReentrantLock();
    private AtomicBoolean active = new AtomicBoolean();
    private long streamId;
    /**
     * Offsets seen recently, kept down to about windowSize after each delivery; its size is the
     * backlog measure.
     */
    private HashSet<Long> frameWindow = new HashSet<>();
    private int windowSize;

    public RecFlowControlHandler(RspConnectFrame connectFrame, int windowSize) {
        streamId = connectFrame.getStreamId();
        this.windowSize = windowSize;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        active.set(true);
        super.handlerAdded(ctx);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        active.set(false);
        Iterator<Map.Entry<Long, DataFrame>> it = frameMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, DataFrame> entry = it.next();
            entry.getValue().release();
            it.remove();
        }

        super.handlerRemoved(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, DataFrame msg) throws Exception {
        Channel channel = ctx.channel();

        lock.lock();
        try {
            //回应ACK
            AckFrame ack = new AckFrame(msg.getAddress(), streamId, msg.time(), msg.getSeqId(), msg.getOffset());
            channel.writeAndFlush(ack);
            //记录已收到的offset
            frameWindow.add(ack.getOffset());
            List<Long> sortKeyList = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A sorted snapshot taken before trimming, used below to drop the smallest offsets
                // first.
                sortKeyList = frameWindow.stream().sorted(Long::compareTo).collect(Collectors.toList());
            } else {
                sortKeyList = new ArrayList<>(frameWindow);
                Collections.sort(sortKeyList);
            }

            if (frameWindow.size() > windowSize * 2) {
                //窗口积压超过容量的两倍, 关闭连接
                ctx.close();
            }

            //乱序处理
            long offset = msg.getOffset();
            if (offset < curOffset) {
                return;
            }

            DataFrame frame = frameMap.get(offset);
            if (frame == null) {
                // retain() is needed because SimpleChannelInboundHandler releases msg after this
                // method returns; a duplicate is not stored twice.
                frameMap.put(msg.getOffset(), msg.retain());
            }

            List<DataFrame> unUseFrameList = findAckList(curOffset);
            if (unUseFrameList.isEmpty()) {
                return;
            }

            //合并出完整数据
            ByteBuf finalData = ctx.channel().alloc().buffer();
            for (DataFrame dataFrame : unUseFrameList) {
                finalData.writeBytes(dataFrame.getData());
                dataFrame.release();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                unUseFrameList.forEach(item -> frameMap.remove(item.getOffset()));
            } else {
                for (DataFrame item : unUseFrameList) {
                    frameMap.remove(item.getOffset());
                }
            }

            // With curOffset 5 and buffered offsets 5, 6 and 8, the run is 5 and 6, so curOffset
            // becomes 7 and offset 8 waits.
            curOffset = unUseFrameList.get(unUseFrameList.size() - 1).getOffset() + 1; //移动待解析offset
            //如果滑动窗口超过限制大小, 删除旧的元素
            for (int i = 0; frameWindow.size() > windowSize && i < sortKeyList.size(); i++) {
                frameWindow.remove(sortKeyList.get(i));
            }

            // The merged buffer passes downstream, and its release becomes the next handler's
            // responsibility.
            ctx.fireChannelRead(finalData);
        } finally {
            lock.unlock();
        }
    }

    private List<DataFrame> findAckList(long curOffset) {
        List<DataFrame> ackList = new ArrayList<>();
        if (frameMap.isEmpty()) {
            return ackList;
        }

        // A run cannot be longer than the number of buffered frames, which bounds the scan; it
        // also ends at the first gap.
        for (long idx = curOffset; idx < curOffset + frameMap.size(); idx++) {
            DataFrame frame = frameMap.get(idx);
            if (frame == null) {
                return ackList;
            }

            ackList.add(frame);
        }

        return ackList;
    }
}
