/*
 * Sends the blocks of outgoing packets over a reliable, paced channel. Outgoing packets are split
 * into blocks, each numbered with the next offset, and held in frameMap until the peer acks that
 * offset. A self-rescheduling task on the channel's event loop resends every unacked block in
 * offset order every two RTTs, within the byte budget from the shared BBRStateMachine. Each ack
 * removes its block and feeds its size, round-trip delay and send count back into the state
 * machine, which adjusts both the RTT and the budget. The lock serialises acks, new writes and
 * teardown around frameMap.
 */
package com.mu.telephone.support.gateway.tquic.handler.flow;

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

//发送流控
public class BBRSendFlowHandler extends SimpleChannelDuplexHandler<AckFrame, FullDataPacket> {
    private BBRStateMachine stateMachine;
    private long streamId;
    private int windowSize;
    /**
     * Pending blocks keyed by offset; an entry stays until the ack for that offset arrives or the
     * handler is removed.
     */
    private Map<Long, BlockFrame> frameMap = new ConcurrentHashMap<>();

    private AtomicBoolean active = new AtomicBoolean();
    /**
     * Every transmission, including each resend of the same block, takes a fresh seqId, so one
     * offset can map to several seqIds.
     */
    private AtomicLong seqIdGen = new AtomicLong();
    /**
     * Offsets start at 1 because incrementAndGet runs before first use; this matches the
     * receiver's initial curOffset of 1.
     */
    private AtomicLong offsetIdGen = new AtomicLong();
    private AtomicLong calcNetIdGen = new AtomicLong();
    private Lock lock = new ReentrantLock();

    public BBRSendFlowHandler(BBRStateMachine context, int windowSize, RspConnectFrame connectFrame) {
        stateMachine = context;
        this.windowSize = windowSize;
        streamId = connectFrame.getStreamId();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        active.set(true);
        Channel channel = ctx.channel();
        // The task runs once at once and then reschedules itself with a delay of twice the current
        // RTT. The RTT is read again on each pass, so the interval follows calcNet updates. It
        // stops at the first pass after handlerRemoved clears active.
        new Runnable() {
            @Override
            public void run() {
                if (!active.get()) {
                    return;
                }
                doWrite(ctx);
                channel.eventLoop().schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
            }
        }.run();

        super.handlerAdded(ctx);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        active.set(false);
        // Taken so that no ack or write touches frameMap while the remaining blocks are released
        // and removed.
        lock.lock();
        try {
            Iterator<Map.Entry<Long, BlockFrame>> it = frameMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, BlockFrame> entry = it.next();
                entry.getValue().release();
                it.remove();
            }
        } finally {
            lock.unlock();
        }

        super.handlerRemoved(ctx);
    }

    private void doWrite(ChannelHandlerContext ctx) {
        List<Long> keyList = null;
        if (!stateMachine.canWrite()) {
            return;
        }

        // Running byte total of this pass, compared against the state machine's budget after each
        // send.
        long allowSize = 0;
        // Keys are sorted ascending so the oldest offsets are sent first; the stream path is used
        // only from API level N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keyList = frameMap.keySet().stream().sorted(Long::compareTo).collect(Collectors.toList());
        } else {
            keyList = new ArrayList<>(frameMap.keySet());
            Collections.sort(keyList);
        }

        for (Long key : keyList) {
            BlockFrame blockFrame = frameMap.get(key);
            if (blockFrame.isAck()) {
                continue;
            }

            // The frame carries the buffer returned by TQuicUtil.fullCopy; the stored block keeps
            // its own buffer for later resends.
            ByteBuf data = TQuicUtil.fullCopy(ctx.channel().alloc(), blockFrame.getData());
            allowSize += data.readableBytes();
            long seqId = seqIdGen.incrementAndGet();
            //发送前记录本次发送的seqId
            blockFrame.addSeqId(seqId);
            long now = System.currentTimeMillis();
            ctx.writeAndFlush(new DataFrame(blockFrame.getAddress(), streamId, now, seqId, blockFrame.getOffset(), data));

            // The check comes after the send, so the block that crosses the budget still goes out.
            // With the initial budget of 1024 and 600-byte blocks, the first block gives 600 and
            // the second gives 1200, then the loop stops after two sends.
            if (allowSize > stateMachine.getAllowBytes()) {
                break;
            }
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, AckFrame msg) throws Exception {
        lock.lock();
        try {
            // The ack is matched by offset only; its seqId is read but not used for the lookup.
            long seqId = msg.getSeqId(); //这里可能会有问题, 相同的Offset会对应多个SeqId
            long offset = msg.getOffset();
            // A missing entry means the offset was already acked, or the handler was cleared.
            BlockFrame blockFrame = frameMap.get(offset);
            if (blockFrame == null) {
                //可能是在传输丢失后又回来的孤儿帧
                return;
            }

            ReferenceCountUtil.release(blockFrame);
            frameMap.remove(offset);
            // msg.time() is the send timestamp stamped into the DataFrame and echoed back by the
            // receiver, so this is the round trip of the most recent transmission.
            long delay = System.currentTimeMillis() - msg.time();

            // The number of recorded seqIds is how many times the block was sent; calcLoss uses it
            // to estimate the repeat rate.
            int sendCount = blockFrame.getSeqIdList().size();
            int allowBytes = blockFrame.getData().writerIndex();

            stateMachine.calcNet(ctx, allowBytes, delay);
            stateMachine.calcLoss(ctx, sendCount);
        } finally {
            lock.unlock();
        }
    }

    //write堆积超过一定数量之后, 会触发promise.setFailure()
    @Override
    protected void channelWrite0(ChannelHandlerContext ctx, FullDataPacket msg, ChannelPromise promise) throws Exception {
        lock.lock();
        try {
            // The check is all-or-nothing: with windowSize 64, 60 blocks pending and a packet of 4
            // blocks, 64 >= 64 fails the whole packet and stores none of it.
            if (frameMap.size() + msg.getDataList().size() >= windowSize) { //超过发送窗口大小
                promise.setFailure(new TQuicException("send window full"));
            } else {
                // The promise succeeds once the blocks are queued, not when they are delivered or
                // acked.
                promise.setSuccess();
                for (ByteBuf data : msg.getDataList()) {
                    long offset = offsetIdGen.incrementAndGet();
                    //保留数据引用, 直到收到对应Offset的Ack
                    BlockFrame frame = new BlockFrame(msg.getAddress(), offset, data.retain());
                    frameMap.put(frame.getOffset(), frame);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
