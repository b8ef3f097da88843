package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallenor.core.component.application.DaggerApplication;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The main screen's jobs (issue 13) from the launcher, through the real screens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MainScreenTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();
    private ChatPeer mPeer;

    @After
    public void stop() {
        if (mPeer != null) mPeer.close();
        AppRun.servers().stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The texts of the chat store's conversation with the user. */
    private static List<String> texts(String uid) {
        List<String> texts = new ArrayList<>();
        ITConversation conversation = ITConversationManager.instance().getConversation(uid);
        if (conversation != null) {
            for (ITMessage m : conversation.loadMoreMsgFromDB(Integer.MAX_VALUE, 20)) {
                if (m.getBody() instanceof TextMessageBody) texts.add(((TextMessageBody) m.getBody()).getMessage());
            }
        }
        return texts;
    }

    @Test
    public void afterSignInTheChatSocketConnectsAndAFriendsMessageArrives() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000001", "main_one", "secret1");
        StandInState.Account friend = StandInAccounts.create(state, "86", "13900000002", "main_two", "secret2");
        StandInAccounts.befriend(me, friend);
        assertEquals(TihoChatMainActivity.class, app.signIn("main_one", "secret1").getClass());
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        assertTrue(app.runUntil(() -> DaggerApplication.getAppComponent().getPushLogic().isConnected(), WAIT));
        mPeer = new ChatPeer(friend.uid, StandInAccounts.signIn(state, friend));
        mPeer.sendText(me.uid, "hello from two");
        assertTrue(app.runUntil(() -> texts(friend.uid).contains("hello from two"), WAIT));
    }
}
