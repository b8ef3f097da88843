package com.mu.telephone.support.gateway.tquic;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video SDK's reliable UDP transport: a TQuicClient, set up as NettyVideoSocket does, against a TQuicServer. */
@RunWith(RobolectricTestRunner.class)
public class TQuicTransportTest {

    @Test
    public void clientAndServerExchangeDataBothWays() throws Exception {
        int port;
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        BlockingQueue<String> atServer = new ArrayBlockingQueue<>(4);
        BlockingQueue<String> atClient = new ArrayBlockingQueue<>(4);

        Channel server = new TQuicServer(20L, 5, (ch, executor) -> { },
                (ch, executor) -> ch.pipeline().addLast(new SimpleChannelInboundHandler<ByteBuf>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
                        String text = msg.toString(StandardCharsets.UTF_8);
                        atServer.add(text);
                        ctx.writeAndFlush(Unpooled.copiedBuffer("echo:" + text, StandardCharsets.UTF_8));
                    }
                })).bind(port);
        // the window of 128 frames that NettyVideoSocket asks for
        Channel client = new TQuicClient(20L, 128,
                (ch, executor) -> ch.pipeline().addLast(new SimpleChannelInboundHandler<ByteBuf>() {
                    @Override
                    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
                        atClient.add(msg.toString(StandardCharsets.UTF_8));
                    }
                })).connect(new InetSocketAddress("127.0.0.1", port), 10_000L);
        try {
            client.writeAndFlush(Unpooled.copiedBuffer("frame-1", StandardCharsets.UTF_8)).sync();

            assertEquals("frame-1", atServer.poll(10, TimeUnit.SECONDS));
            assertEquals("echo:frame-1", atClient.poll(10, TimeUnit.SECONDS));
        } finally {
            client.close();
            server.close();
        }
    }
}
