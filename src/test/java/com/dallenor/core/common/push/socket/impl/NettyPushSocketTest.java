package com.dallenor.core.common.push.socket.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallenor.core.common.push.callback.impl.SimplePushListener;
import com.dallenor.core.common.taskscheduler.TaskScheduler;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat socket as PushClient builds it (varint32 frames of protobuf, MessageChannelAdapter reporting to the
 * client's listener) against a small chat server on 127.0.0.1 that answers an AUTH request.
 */
@RunWith(RobolectricTestRunner.class)
public class NettyPushSocketTest {
    private static final int AUTH = 3;

    private EventLoopGroup mServerGroup;
    private NettyPushSocket mSocket;
    private final BlockingQueue<String> mEvents = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void initScheduler() {
        TaskScheduler.init();
    }

    @After
    public void tearDown() {
        if (mSocket != null && !mSocket.isShutdown()) mSocket.shutdown();
        if (mServerGroup != null) mServerGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS).awaitUninterruptibly();
    }

    @Test
    public void authRequestIsAnsweredThroughTheListener() throws Exception {
        int port = startServer();
        mSocket = new NettyPushSocket(new MessageChannelInitializer(clientHandlers()));

        mSocket.connect("127.0.0.1", port);
        assertTrue(mSocket.isOpen());
        assertEquals("connecting", mEvents.poll(5, TimeUnit.SECONDS));
        assertEquals("connected", mEvents.poll(5, TimeUnit.SECONDS));

        mSocket.write(MessageRequestProtos.MessageRequest.newBuilder()
                .setMsg(MessageProtos.Message.newBuilder().setMsgType(AUTH).setFrom("10001").setContent("token=t&ver=12"))
                .build());
        mSocket.flush();

        assertEquals("received type=3 code=200 to=10001", mEvents.poll(5, TimeUnit.SECONDS));
        // the server closes after its reply: the client hears it
        assertEquals("closed", mEvents.poll(5, TimeUnit.SECONDS));
        assertFalse(mSocket.isOpen());
    }

    @Test
    public void refusedConnectionNeverReportsConnected() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        mSocket = new NettyPushSocket(new MessageChannelInitializer(clientHandlers()));

        mSocket.connect("127.0.0.1", port);

        assertFalse(mSocket.isOpen());
        assertEquals("connecting", mEvents.poll(5, TimeUnit.SECONDS));
        String next = mEvents.poll(500, TimeUnit.MILLISECONDS);
        assertTrue("unexpected " + next, next == null || !next.equals("connected"));
    }

    private List<ChannelHandler> clientHandlers() {
        List<ChannelHandler> list = new ArrayList<>();
        list.add(new ProtobufVarint32FrameDecoder());
        list.add(new ProtobufDecoder(MessageResponseProtos.MessageResponse.getDefaultInstance()));
        list.add(new ProtobufVarint32LengthFieldPrepender());
        list.add(new ProtobufEncoder());
        list.add(new MessageChannelAdapter(new SimplePushListener() {
            @Override
            public void onConnecting() {
                mEvents.add("connecting");
            }

            @Override
            public void onConnected() {
                mEvents.add("connected");
            }

            @Override
            public void onReceive(Object message) {
                MessageProtos.Message msg = ((MessageResponseProtos.MessageResponse) message).getMsg();
                mEvents.add("received type=" + msg.getMsgType() + " code=" + msg.getCode() + " to=" + msg.getTo());
            }

            @Override
            public void onClosed() {
                mEvents.add("closed");
            }
        }));
        return list;
    }

    /** Answers an AUTH request with code 200 addressed to its sender, then closes the connection. */
    private int startServer() throws InterruptedException {
        mServerGroup = new NioEventLoopGroup(1);
        Channel server = new ServerBootstrap()
                .group(mServerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(MessageRequestProtos.MessageRequest.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new SimpleChannelInboundHandler<MessageRequestProtos.MessageRequest>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, MessageRequestProtos.MessageRequest req) {
                                        MessageProtos.Message in = req.getMsg();
                                        int code = in.getMsgType() == AUTH && in.getContent().startsWith("token=") ? 200 : 401;
                                        ctx.writeAndFlush(MessageResponseProtos.MessageResponse.newBuilder()
                                                .setMsg(MessageProtos.Message.newBuilder().setMsgType(AUTH).setCode(code).setTo(in.getFrom()))
                                                .build()).addListener(ChannelFutureListener.CLOSE);
                                    }
                                });
                    }
                })
                .bind("127.0.0.1", 0).sync().channel();
        return ((InetSocketAddress) server.localAddress()).getPort();
    }
}
