/*
 * Probes the network from this side and feeds the results into the shared BBRStateMachine. Every
 * two RTTs a 996-byte probe stamped with the current time is sent. The peer echoes it, and each
 * echo supplies its byte count and round-trip delay to calcNet. After windowSize echoes the status
 * flag is cleared, which stops both probing and sampling, and checkCompleted runs. Subclasses
 * supply checkCompleted.
 */
package com.mu.telephone.support.gateway.tquic.handler.flow;

import com.mu.telephone.support.gateway.tquic.frame.CheckNetFrame;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

//向服务器端检测网络状态的Handler
public abstract class SendCheckNetHandler extends SimpleChannelInboundHandler<CheckNetFrame> {
    private BBRStateMachine stateMachine;
    /**
     * One flag both ends the probe loop and marks the check as done.
     */
    private AtomicBoolean status = new AtomicBoolean();
    private AtomicInteger checkCounter;
    private InetSocketAddress address;

    public SendCheckNetHandler(BBRStateMachine stateMachine, InetSocketAddress address) {
        this.stateMachine = stateMachine;
        this.address = address;
        checkCounter = new AtomicInteger();
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        status.set(true);

        Channel channel = ctx.channel();
        new Runnable() {
            @Override
            public void run() {
                if (!status.get()) { //销毁了, 就再也不检测了
                    return;
                }

                //使用996字节的测试数据检测网速
                ByteBuf data = channel.alloc().buffer();
                byte[] tmp = new byte[996];
                data.writeBytes(tmp);
                CheckNetFrame frame = new CheckNetFrame(address, System.currentTimeMillis(), data);
                channel.writeAndFlush(frame);

                // The interval follows the RTT that the echoes keep updating through calcNet.
                channel.eventLoop().schedule(this, stateMachine.getRTT() * 2, TimeUnit.MILLISECONDS);
            }
        }.run();

        super.handlerAdded(ctx);
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        status.set(false);
        super.handlerRemoved(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, CheckNetFrame msg) throws Exception {
        if (!status.get()) { //销毁了, 就不检测了
            return;
        }

        //网络状态检测
        int checkCount = checkCounter.incrementAndGet();
        int allowBytes = msg.getTestData().readableBytes(); //测试数据的字节数
        // msg.time() is the send time copied back by the echoing peer, so this is the round trip
        // in milliseconds.
        long delay = System.currentTimeMillis() - msg.time(); //给一个大约的延迟
        stateMachine.calcNet(ctx, allowBytes, delay);

        //到了指定检测窗口大小
        if (checkCount >= stateMachine.getWindowSize()) {
            // compareAndSet lets checkCompleted run only once, even if more echoes arrive
            // afterwards.
            if (status.compareAndSet(true, false)) {
                checkCompleted();
            }
        }
    }

    protected abstract void checkCompleted();
}
