/*
 * Receiving half of the reliable stream: acknowledges every DataFrame at once, buffers
 * out-of-order frames by offset, and passes each newly contiguous run downstream as one merged
 * ByteBuf. curOffset marks the next offset owed to the reader. frameMap holds frames waiting for a
 * gap to fill, and frameWindow remembers recently seen offsets to bound how far ahead the sender
 * may run.
 */
package com.mu.telephone.support.gateway.tquic.flow;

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

public class RecFlowControlHandler extends SimpleChannelInboundHandler<DataFrame> {

    /**
     * Starts at 1, the first offset the sender assigns.
     */
    private long curOffset;
    private Map<Long, DataFrame> frameMap;
    private Lock lock = new ReentrantLock();
    private AtomicBoolean active = new AtomicBoolean();
    private HashSet<Long> frameWindow = new HashSet<>();
    private long streamId;
    private int windowSize;

    public RecFlowControlHandler(RspConnectFrame rspConnectFrame, int windowSize) {

        curOffset = 1;
        frameMap = new HashMap<>();
        streamId = rspConnectFrame.getStreamId();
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
        for (Iterator<Map.Entry<Long, DataFrame>> iterator = frameMap.entrySet()
                .iterator(); iterator.hasNext(); ) {
            iterator.next().getValue().release();
            iterator.remove();
        }
        super.handlerRemoved(ctx);
    }




    @Override
    protected void channelRead0(ChannelHandlerContext ctx, DataFrame msg) throws Exception {
        Channel channel = ctx.channel();
        lock.lock();
        try {
            // Echoes time, seqId and offset so the sender can match the block and measure RTT;
            // duplicates are acked too, which stops further resends.
            AckFrame ackFrame = new AckFrame(msg.getAddress(), streamId, msg.time(), msg.getSeqId(), msg.getOffset());
            //接受到数据包立即返回ack消息
            channel.writeAndFlush(ackFrame);

            frameWindow.add(ackFrame.getOffset());
            List<Long> keySet;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                keySet = frameWindow.stream()
                        .sorted(Long::compareTo)
                        .collect(Collectors.toList());
            } else {
                keySet = new ArrayList<>(frameWindow);
                Collections.sort(keySet);
            }


            // Seen offsets are pruned only when data is delivered, so holding more than twice
            // windowSize of them closes the connection.
            if (frameWindow.size() > windowSize * 2) {
                ctx.close();
            }



            //返回ack立即判断此数据包是否已经接收，或者已经处理,处理完成的包的序列已经超越这个包的序列
            if (msg.getOffset() < curOffset){
                return;
            }

            DataFrame frame = frameMap.get(msg.getOffset());
            if (frame == null) {
                //如果这个帧没有记录则添加
                frameMap.put(msg.getOffset(), msg.retain());
            }

            //现在尝试匹配当前的偏移量位置的帧数据是否已经存在
            List<DataFrame> ackList = findAckList(curOffset);
            if (ackList.isEmpty()) {
                return;
            }
            //合并连续的帧数据
            ByteBuf result = ctx.channel().alloc().buffer();
            for (DataFrame ackFrame1 : ackList) {
                result.writeBytes(ackFrame1.getData());
                ackFrame1.release();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ackList.forEach(e -> frameMap.remove(e.getOffset()));
            } else {
                for (DataFrame frame1 : ackList) {
                    frameMap.remove(frame1.getOffset());
                }
            }
            //更新偏移量
            curOffset = ackList.get(ackList.size() - 1).getOffset() + 1;

            // Drops the smallest offsets, using the list taken before delivery, until at most
            // windowSize remain.
            for (int i = 0; frameWindow.size() > windowSize && i < keySet.size(); i++) {
                frameWindow.remove(keySet.get(i));
            }

            // One merged buffer per contiguous run goes to the next handler, which then owns it.
            ctx.fireChannelRead(result);
        } finally {
            lock.unlock();
        }
    }


    private List<DataFrame> findAckList(long start) {
        List<DataFrame> dataFrames = new ArrayList<>();
        if (frameMap.isEmpty()) {
            return dataFrames;
        }

        // At most frameMap.size() consecutive offsets can be present, which bounds the scan; it
        // stops at the first gap.
        for (long i = start; i < frameMap.size() + start; i++) {
            DataFrame dataFrame = frameMap.get(i);
            if (dataFrame == null) {
                break;
            }
            dataFrames.add(dataFrame);
        }
        return dataFrames;
    }
}
