package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dallenor.core.common.push.callback.impl.SimplePushListener;
import com.dallenor.core.common.push.socket.impl.MessageChannelAdapter;
import com.dallenor.core.common.push.socket.impl.MessageChannelInitializer;
import com.dallenor.core.common.push.socket.impl.NettyPushSocket;

import io.netty.channel.ChannelHandler;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;

/** Another user of the chat server: a raw chat socket with the app's pipeline, authenticated as AuthManager does. */
public final class ChatPeer {
    public static final int DELIVERY = 2, AUTH = 3, TEXT = 4;
    private static final int WAIT = 30;
    private final BlockingQueue<MessageProtos.Message> mReceived = new LinkedBlockingQueue<>();
    private final NettyPushSocket mSocket;
    public final String uid;

    public ChatPeer(String uid, String token) throws InterruptedException {
        this.uid = uid;
        List<ChannelHandler> handlers = new ArrayList<>();
        handlers.add(new ProtobufVarint32FrameDecoder());
        handlers.add(new ProtobufDecoder(MessageResponseProtos.MessageResponse.getDefaultInstance()));
        handlers.add(new ProtobufVarint32LengthFieldPrepender());
        handlers.add(new ProtobufEncoder());
        handlers.add(new MessageChannelAdapter(new SimplePushListener() {
            @Override
            public void onReceive(Object message) {
                mReceived.add(((MessageResponseProtos.MessageResponse) message).getMsg());
            }
        }));
        mSocket = new NettyPushSocket(new MessageChannelInitializer(handlers));
        mSocket.connect("127.0.0.1", AppRun.servers().chatPort());
        send(MessageProtos.Message.newBuilder().setMsgType(AUTH).setFrom(uid)
                .setContent("token=" + token + "&ver=12&plat=2&area=86&imei=&imsi="));
        assertEquals(200, next(AUTH).getCode());
    }

    /** Sends the message, stamped with the time. */
    public void send(MessageProtos.Message.Builder msg) {
        mSocket.write(MessageRequestProtos.MessageRequest.newBuilder().setMsg(msg.setTimestamp(System.currentTimeMillis())).build());
        mSocket.flush();
    }

    /** A text to the user, as the app sends one. */
    public void sendText(String to, String text) {
        send(MessageProtos.Message.newBuilder().setMsgType(TEXT).setChatType(1).setFrom(uid).setTo(to)
                .setMsgId(System.nanoTime()).setContent(text));
    }

    /** The next message of the type; receipts before it are passed over. */
    public MessageProtos.Message next(int type) throws InterruptedException {
        MessageProtos.Message m;
        do {
            m = mReceived.poll(WAIT, TimeUnit.SECONDS);
            assertNotNull("no message of type " + type, m);
        } while (m.getMsgType() != type && m.getMsgType() == DELIVERY);
        assertEquals(m.toString(), type, m.getMsgType());
        return m;
    }

    /** Whether a message of the type has come (it stays queued for next). */
    public boolean has(int type) {
        return mReceived.stream().anyMatch(m -> m.getMsgType() == type);
    }

    /** Accepts the user's friend request (ACCEPT_FRIEND): the server's lists and the user's app hear it. */
    public void accept(String to) {
        send(MessageProtos.Message.newBuilder().setMsgType(19).setChatType(1).setFrom(uid).setTo(to)
                .setMsgId(System.nanoTime()));
    }

    /** Asks the user to be a friend (ADD_FRIEND). */
    public void askFriend(String to) {
        send(MessageProtos.Message.newBuilder().setMsgType(18).setChatType(1).setFrom(uid).setTo(to)
                .setMsgId(System.nanoTime()));
    }

    /** The next message of the type; any other before it is passed over. */
    public MessageProtos.Message skipTo(int type) throws InterruptedException {
        MessageProtos.Message m;
        do {
            m = mReceived.poll(WAIT, TimeUnit.SECONDS);
            assertNotNull("no message of type " + type, m);
        } while (m.getMsgType() != type);
        return m;
    }

    public void close() {
        mSocket.shutdown();
    }
}
