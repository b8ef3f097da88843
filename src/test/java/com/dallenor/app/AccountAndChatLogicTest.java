package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.login.PhoneVerifyCodeLoginEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sign-up, login and chat through the app's logic layer from its Dagger graph, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AccountAndChatLogicTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();
    private final IAccountLogic accounts = DaggerApplication.getAppComponent().getAccountLogic();
    private ChatPeer mPeer;

    @Before
    public void deviceId() {
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stop() {
        if (mPeer != null) mPeer.close();
        app.stop();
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
        mPeer = new ChatPeer(peer, peerToken);

        IPushLogic push = DaggerApplication.getAppComponent().getPushLogic();
        push.connectChatServer(); // the push service, once started, connects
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
        MessageProtos.Message atPeer = mPeer.next(ChatPeer.TEXT);
        assertEquals(me, atPeer.getFrom());
        assertTrue(atPeer.getContent(), atPeer.getContent().contains("hello"));

        mPeer.sendText(me, atPeer.getContent().replace("hello", "hi back"));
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
}
