package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.dallenor.core.common.push.callback.impl.SimplePushListener;
import com.dallenor.core.common.push.socket.impl.MessageChannelAdapter;
import com.dallenor.core.common.push.socket.impl.MessageChannelInitializer;
import com.dallenor.core.common.push.socket.impl.NettyPushSocket;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.login.PhoneVerifyCodeLoginEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;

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
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up, login and chat (issue 7) through the app's logic layer from its Dagger graph, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AccountAndChatLogicTest {
    private static final int WAIT = 30, AUTH = 3, TEXT = 4, DELIVERY = 2;
    private final AppRun app = new AppRun();
    private final IAccountLogic accounts = DaggerApplication.getAppComponent().getAccountLogic();
    private NettyPushSocket mPeer;

    @Before
    public void deviceId() {
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        if (mPeer != null) mPeer.shutdown();
        AppRun.servers().stop();
    }

    /** Runs a logic call and lets the app run until its callback answers; the answer (or error) it gave. */
    private <T> T await(java.util.function.Consumer<SimpleLogicCallBack<T>> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(new SimpleLogicCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(new Object[]{result});
            }

            @Override
            public void onError(Object error) {
                answer.set(error == null ? "error" : error);
            }
        });
        assertTrue(app.runUntil(() -> answer.get() != null, WAIT));
        assertTrue("error: " + answer.get(), answer.get() instanceof Object[]);
        @SuppressWarnings("unchecked") T result = (T) ((Object[]) answer.get())[0];
        return result;
    }

    /** Sign-up with the code the stand-in issued, then login with it, as the sign-up screen does. */
    private String signUpAndSignIn(String phone) {
        this.<String>await(cb -> accounts.getVerificationCode("86", phone, cb));
        String code = AppRun.servers().state().verificationCode("86", phone);
        String uid = this.<String>await(cb -> accounts.signUp("86", phone, code, cb));
        PhoneVerifyCodeLoginEntity entity = new PhoneVerifyCodeLoginEntity();
        entity.setArea("86");
        entity.setPhone(phone);
        entity.setVerifyCode(code);
        this.<Void>await(cb -> accounts.signIn(entity, cb));
        return uid;
    }

    @Test
    public void signUpWithTheIssuedCodeThenSignIn() {
        String uid = signUpAndSignIn("13800000001");

        assertEquals(uid, accounts.getCurrentUser().getUserInfo().getUid());
        assertEquals(uid, GSPSharedPreferences.getInstance().getUid());
        assertEquals(AppRun.servers().state().account(uid).token, GSPSharedPreferences.getInstance().getToken());
    }

    @Test
    public void chatMessagesBothWaysThroughThePushLogicAndTheChatStore() throws Exception {
        String peer = signUpAndSignIn("13800000012");
        String peerToken = GSPSharedPreferences.getInstance().getToken();
        String me = signUpAndSignIn("13800000011");
        AppRun.servers().state().account(me).friends.add(peer);
        AppRun.servers().state().account(peer).friends.add(me);
        BlockingQueue<MessageProtos.Message> peerReceived = connectPeer(peer, peerToken);

        IPushLogic push = DaggerApplication.getAppComponent().getPushLogic();
        push.connectChatServer();
        // the job PushService.onCompleted gives the push component once the platform has started the service
        DaggerApplication.getPushComponent().getConnectionManager().connect();
        assertTrue(app.runUntil(push::isConnected, WAIT));

        ITMessage sent = ITMessage.createSendMessage(ITMessage.MessageType.TEXT);
        sent.chatType = ITMessage.ChatType.SINGLE_CHAT;
        sent.from = me;
        sent.to = peer;
        sent.addBody(new TextMessageBody("hello"));
        ITConversationManager.instance().addMessage(sent);
        push.sendMessage(sent, new ITCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        MessageProtos.Message atPeer = next(peerReceived, TEXT);
        assertEquals(me, atPeer.getFrom());
        assertTrue(atPeer.getContent(), atPeer.getContent().contains("hello"));

        mPeer.write(MessageRequestProtos.MessageRequest.newBuilder().setMsg(MessageProtos.Message.newBuilder()
                .setMsgType(TEXT).setChatType(1).setFrom(peer).setTo(me).setMsgId(System.nanoTime())
                .setTimestamp(System.currentTimeMillis()).setContent(atPeer.getContent().replace("hello", "hi back")))
                .build());
        mPeer.flush();
        assertTrue(app.runUntil(() -> texts(peer).contains("hi back"), WAIT));
        assertTrue(texts(peer).contains("hello"));
    }

    /** The texts of the chat store's conversation with the user, oldest first. */
    private List<String> texts(String uid) {
        List<String> texts = new ArrayList<>();
        ITConversation conversation = ITConversationManager.instance().getConversation(uid);
        if (conversation == null) return texts;
        for (ITMessage m : conversation.loadMoreMsgFromDB(Integer.MAX_VALUE, 20)) {
            if (m.getBody() instanceof TextMessageBody) texts.add(((TextMessageBody) m.getBody()).getMessage());
        }
        return texts;
    }

    /** The second user, on a raw chat socket with the app's pipeline, authenticated as the app's AuthManager does. */
    private BlockingQueue<MessageProtos.Message> connectPeer(String uid, String token) throws InterruptedException {
        BlockingQueue<MessageProtos.Message> received = new LinkedBlockingQueue<>();
        List<ChannelHandler> handlers = new ArrayList<>();
        handlers.add(new ProtobufVarint32FrameDecoder());
        handlers.add(new ProtobufDecoder(MessageResponseProtos.MessageResponse.getDefaultInstance()));
        handlers.add(new ProtobufVarint32LengthFieldPrepender());
        handlers.add(new ProtobufEncoder());
        handlers.add(new MessageChannelAdapter(new SimplePushListener() {
            @Override
            public void onReceive(Object message) {
                received.add(((MessageResponseProtos.MessageResponse) message).getMsg());
            }
        }));
        mPeer = new NettyPushSocket(new MessageChannelInitializer(handlers));
        mPeer.connect("127.0.0.1", AppRun.servers().chatPort());
        mPeer.write(MessageRequestProtos.MessageRequest.newBuilder().setMsg(MessageProtos.Message.newBuilder()
                .setMsgType(AUTH).setFrom(uid).setContent("token=" + token + "&ver=12&plat=2&area=86&imei=&imsi=")
                .setTimestamp(System.currentTimeMillis())).build());
        mPeer.flush();
        assertEquals(200, next(received, AUTH).getCode());
        return received;
    }

    /** The next message of the type; receipts before it are passed over. */
    private MessageProtos.Message next(BlockingQueue<MessageProtos.Message> received, int type) throws InterruptedException {
        MessageProtos.Message m;
        do {
            m = received.poll(WAIT, TimeUnit.SECONDS);
            assertNotNull("no message of type " + type, m);
        } while (m.getMsgType() != type && m.getMsgType() == DELIVERY);
        assertEquals(m.toString(), type, m.getMsgType());
        return m;
    }
}
