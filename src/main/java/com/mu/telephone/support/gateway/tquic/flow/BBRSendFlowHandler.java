/*
 * Reliable, paced sender: outgoing packets are split into offset-keyed blocks that are held until
 * acknowledged. A timer on the channel's event loop resends every unacknowledged block each round,
 * capped by the byte budget from the BBRStateMachine. Writes enter through channelWrite0, which
 * admits a packet only while the number of held blocks stays under windowSize. Each AckFrame
 * removes its block and feeds the measured round trip, block size and send count into the state
 * machine, which in turn sets the resend interval and byte budget. The lock keeps ack handling,
 * admission and teardown from interleaving on frameMap.
 */
package com.mu.telephone.support.gateway.tquic.flow;

import android.os.Build;

import com.mu.telephone.support.gateway.tquic.TQuicUtil;
import com.mu.telephone.support.gateway.tquic.exception.TQuicException;
import com.mu.telephone.support.gateway.tquic.frame.AckFrame;
import com.mu.telephone.support.gateway.tquic.frame.BlockFrame;
import com.mu.telephone.support.gateway.tquic.frame.DataFrame;
import com.mu.telephone.support.gateway.tquic.frame.FullDataPacket;
import com.mu.telephone.support.gateway.tquic.frame.RspConnectFrame;
import com.mu.telephone.support.gateway.tquic.handler.SimpleChannelDuplexHandler;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.util.ReferenceCountUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

public class BBRSendFlowHandler extends SimpleChannelDuplexHandler<AckFrame, FullDataPacket> {

    /**
     * Blocks awaiting acknowledgement, keyed by offset; an entry leaves only on its ack or on
     * handler removal, and both paths release its buffer.
     */
    private Map<Long, BlockFrame> frameMap = new ConcurrentHashMap<>();
    private BBRStateMachine stateMachine;
    private AtomicBoolean active = new AtomicBoolean();
    /**
     * Upper bound on held blocks: a packet is rejected if adding all its buffers would bring the
     * count to windowSize or beyond.
     */
    private int windowSize;
    /**
     * Numbers every single transmission, so a block sent three times gets three seqIds.
     */
    private AtomicLong seqIdGen = new AtomicLong();
    /**
     * Numbers blocks in admission order starting at 1, the offset the receiver expects first when
     * reassembling.
     */
    private AtomicLong offsetIdGen = new AtomicLong();
    private AtomicLong calcNetIdGen = new AtomicLong();
    private long streamId;
    private Lock lock = new ReentrantLock();

    public BBRSendFlowHandler(BBRStateMachine stateMachine, int windowSize, RspConnectFrame rspConnectFrame) {
        this.stateMachine = stateMachine;
        this.windowSize = windowSize;
        streamId = rspConnectFrame.getStreamId();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        active.set(true);
        Channel channel = ctx.channel();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!active.get()) {
                    return;
                }
                doWrite(ctx);
                // Rescheduled after twice the current RTT, so the pace follows the state machine's
                // latest estimate; with an RTT of 40 ms the next pass runs 80 ms later. The chain
                // ends at the first run after active turns false.
                channel.eventLoop()
                        .schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
            }
        };
        runnable.run();
        super.handlerAdded(ctx);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        // Cleared first so the pending timer task returns without rescheduling; the lock then
        // keeps an ack from releasing a block while it is released here.
        active.set(false);
        lock.lock();
        try {
            for (Iterator<Map.Entry<Long, BlockFrame>> iterator = frameMap.entrySet().iterator(); iterator.hasNext(); ) {
                iterator.next().getValue().release();
                iterator.remove();
            }
        } finally {
            lock.unlock();
        }
        super.handlerRemoved(ctx);
    }

    private void doWrite(ChannelHandlerContext ctx) {
        if (!stateMachine.canWrite()) {
            //bbr状态机控制limit时停止传输
            return;
        }
        long packByteSize = 0;
        List<Long> keySet;
        // Offsets are sorted so the oldest blocks go out first within the byte budget; both
        // branches produce the same ascending list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keySet = frameMap.keySet().stream()
                    .sorted(Long::compareTo)
                    .collect(Collectors.toList());
        } else {
            keySet = new ArrayList<>(frameMap.keySet());
            Collections.sort(keySet);
        }
        for (Long offset : keySet) {
            BlockFrame clientFrame = frameMap.get(offset);
            if (clientFrame.isAck()) {
                //成功ack的frame不再发送
                continue;
            }
            // Each send uses a fresh full copy so the stored block keeps its own data for later
            // resends.
            ByteBuf copy = TQuicUtil.fullCopy(ctx.channel().alloc(), clientFrame.getData());
            packByteSize += copy.readableBytes();
            long seqId = seqIdGen.incrementAndGet();
            // Recording every seqId lets the ack handler count how many times this block went out.
            clientFrame.addSeqId(seqId);
            long curTime = System.currentTimeMillis();
            DataFrame dataFrame = new DataFrame(clientFrame.getAddress(), streamId, curTime, seqId, clientFrame.getOffset(), copy);
            //发送这个DataFrame
            ctx.writeAndFlush(dataFrame);
            // The check follows the write, so one block may exceed the budget: with allowBytes
            // 1024 and 600-byte blocks, the first pass sums 600 and continues, the second sums
            // 1200 and stops, so two blocks are sent.
            if (packByteSize > stateMachine.getAllowBytes()) {
                //达到发包上限本次停止发包
                break;
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, AckFrame msg) throws Exception {
        //接收到的ack消息,表明已经成功到达,从frameMap中删除数据，否则等待下一次执行发送任务重新发送此DataFrame
        lock.lock();
        try {
            long seqId = msg.getSeqId();
            long offset = msg.getOffset();
            // Lookup is by offset, not seqId, so an ack for any transmission of a block confirms
            // it.
            BlockFrame frame = frameMap.get(offset);
            if (frame == null) {
                //该帧已被确认过，重复的ack直接忽略
                return ;
            }
            //删除这个frame
            ReferenceCountUtil.release(frame);
            frameMap.remove(offset);
            //计算包的rtt,提供给处理器做传输计算依据
            long rtt = System.currentTimeMillis() - msg.time();
            //重传的次数
            int lossCount = frame.getSeqIdList().size();
            //发包计算
            stateMachine.calcNet(ctx, frame.getData().writerIndex(), rtt);
            //计算丢包
            stateMachine.calcLoss(ctx, lossCount);

        } finally {
            lock.unlock();
        }
    }

    @Override
    protected void channelWrite0(ChannelHandlerContext ctx, FullDataPacket frame, ChannelPromise promise) throws Exception {
        lock.lock();
        try {
            // Admission is all-or-nothing per packet: with windowSize 64, 60 held blocks and a
            // packet of 4 buffers, 64 is not under 64, so the whole packet fails.
            int curSize = frameMap.size() + frame.getDataList().size();
            if (curSize < windowSize) {
                promise.setSuccess();
                for (ByteBuf byteBuf : frame.getDataList()) {
                    // Offsets keep increasing for the life of the handler and are never reused,
                    // giving the receiver a gap-free sequence.
                    long offset = offsetIdGen.incrementAndGet();
                    BlockFrame clientFrame = new BlockFrame(frame.getAddress(), offset, byteBuf.retain());
                    frameMap.put(clientFrame.getOffset(), clientFrame);
                }
                return;
            }
            promise.setFailure(new TQuicException("send window full"));
        } finally {
            lock.unlock();
        }

    }
}
