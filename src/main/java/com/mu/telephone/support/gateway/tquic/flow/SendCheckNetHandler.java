/*
 * Sending side of the network probe: while active, it sends a payload-filled CheckNetFrame every
 * two RTTs and feeds each echo's payload size and round-trip time into the state machine. After as
 * many echoes as the state machine's windowSize, it stops probing and calls checkCompleted once.
 * Subclasses implement that hook to act on the finished measurement.
 */
package com.mu.telephone.support.gateway.tquic.flow;

import com.mu.telephone.support.gateway.tquic.frame.CheckNetFrame;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SendCheckNetHandler extends SimpleChannelInboundHandler<CheckNetFrame> {

    private BBRStateMachine stateMachine;
    private InetSocketAddress address;
    private AtomicBoolean status = new AtomicBoolean();
    private AtomicInteger checkCounter;

    public SendCheckNetHandler(BBRStateMachine stateMachine, InetSocketAddress address) {
        this.stateMachine = stateMachine;
        this.address = address;
        this.checkCounter = new AtomicInteger();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        status.set(true);
        Channel channel = ctx.channel();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!status.get()) {
                    return;
                }
                ByteBuf buf = channel.alloc().buffer();
                // A zero-filled payload of 1024 minus 28 bytes, whose size calcNet counts when the
                // echo returns.
                buf.writeBytes(new byte[1024 - 28]);
                CheckNetFrame frame = new CheckNetFrame(address, System.currentTimeMillis(), buf);
                channel.writeAndFlush(frame);
                // Spacing follows the latest RTT estimate, which each echo can lower.
                channel.eventLoop().schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
            }
        };
        runnable.run();
        super.handlerAdded(ctx);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        status.set(false);
        super.handlerRemoved(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CheckNetFrame msg) throws Exception {
        if (!status.get()) {
            return;
        }
        //处理网速获取
        int testDataSize = msg.getTestData().readableBytes();

        //检测接受返回消息
        int testCount = checkCounter.incrementAndGet();
        // Round trip measured from the timestamp the echo carries back.
        long rtt = System.currentTimeMillis() - msg.time();
        //处理计算
        stateMachine.calcNet(ctx, testDataSize, rtt);
        //检测网速数据是否全部收集完成
        int windowSize = stateMachine.getWindowSize();
        if (testCount >= windowSize) {
            // compareAndSet lets only one reader switch status off, so checkCompleted runs once;
            // with status false the timer stops and later echoes are ignored.
            if (status.compareAndSet(true, false)) {
                checkCompleted();
            }

        }
    }


    protected abstract void checkCompleted();
}
