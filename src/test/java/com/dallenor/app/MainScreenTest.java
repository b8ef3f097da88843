package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.app.ui.activity.AddFriendActivity;
import com.dallenor.app.ui.activity.AppSettingsActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.FeedBackActivity;
import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.test.ui.DebugActivity;
import com.lanvinor.tihochat.ui.activity.MessageActivity;
import com.lanvinor.tihochat.ui.diaglog.BindTipDialog;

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
import org.robolectric.shadows.ShadowDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.ui.activity.AboutActivity;
import mobi.obreto.gsp.ui.activity.SettingsActivity;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The main screen's jobs from the launcher, through the real screens, against the stand-ins. */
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
        app.stop();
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

    /** Two friends of mine on the stand-in, signed in from the launcher: the main screen. */
    private StandInState.Account signInWithTwoFriends() {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000011", "main_me", "secret1");
        StandInAccounts.befriend(me, StandInAccounts.create(state, "86", "13900000012", "Alice", "secret2"));
        StandInAccounts.befriend(me, StandInAccounts.create(state, "86", "13900000013", "Bob", "secret3"));
        app.signIn("main_me", "secret1");
        return me;
    }

    private Toolbar chatToolbar() {
        return (Toolbar) app.find(R.id.toolbar);
    }

    /** Back from the screen on top to the one under it. */
    private void back(Class<? extends Activity> to) {
        app.current().finish();
        assertEquals(to, app.reach(to, WAIT).getClass());
    }

    @Test
    public void theChatTabTitledByTheConnectionOffersNewGroupAndAddFriend() {
        signInWithTwoFriends();
        assertTrue(app.runUntil(() -> text(R.string.session).contentEquals(chatToolbar().getTitle()), WAIT));
        app.menu(R.id.add_group);
        assertEquals(SelectDiscussionGroupMemberActivity.class, app.reach(SelectDiscussionGroupMemberActivity.class, WAIT).getClass());
        assertEquals("create_discussion_group", app.current().getIntent().getStringExtra("select_more_member_action"));
        back(TihoChatMainActivity.class);
        // the navigation icon turns to the contacts page, whose item adds a friend
        for (int i = 0; i < chatToolbar().getChildCount(); i++) {
            if (chatToolbar().getChildAt(i) instanceof ImageButton) app.tap(chatToolbar().getChildAt(i));
        }
        app.menu(R.id.add_contact);
        assertEquals(AddFriendActivity.class, app.reach(AddFriendActivity.class, WAIT).getClass());
    }

    @Test
    public void theContactsTabListsTheFriendsAndOpensOnesDetails() {
        signInWithTwoFriends();
        app.click(R.id.tab_contact);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("Alice"), WAIT));
        RecyclerView friends = (RecyclerView) ((ViewGroup) app.find(R.id.index_layout)).getChildAt(0);
        friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("Bob"), WAIT));
        app.clickText("Bob");
        assertEquals(app.screen(), ContactDetailsActivity.class, app.reach(ContactDetailsActivity.class, WAIT).getClass());
        back(TihoChatMainActivity.class);
        for (int tab : new int[]{R.id.tab_location, R.id.tab_device, R.id.tab_setting, R.id.tab_chat}) {
            app.click(tab);
        }
        assertEquals(TihoChatMainActivity.class, app.current().getClass());
    }

    @Test
    public void theMeTabsRowsOpenTheirScreens() {
        signInWithTwoFriends();
        app.click(R.id.tab_setting);
        int[] rows = {R.id.user_info, R.id.feedback, R.id.settings, R.id.versionUpdate, R.id.message};
        Class<?>[] screens = {SettingsActivity.class, FeedBackActivity.class, AppSettingsActivity.class,
                AboutActivity.class, MessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            app.click(rows[i]);
            assertEquals(app.screen(), screens[i], app.reach(screens[i].asSubclass(Activity.class), WAIT).getClass());
            back(TihoChatMainActivity.class);
        }
        app.clickText(text(R.string.me_debug));
        assertEquals(DebugActivity.class, app.reach(DebugActivity.class, WAIT).getClass());
        back(TihoChatMainActivity.class);
        // with no device bound, a device row asks to bind one first
        app.click(R.id.bindlist);
        assertTrue(app.screen(), ShadowDialog.getLatestDialog() instanceof BindTipDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutFromTheProfileScreenGoesToSignInAndStaysSignedOut() {
        StandInState.Account me = signInWithTwoFriends();
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        app.click(R.id.tab_setting);
        app.click(R.id.user_info);
        app.reach(SettingsActivity.class, WAIT);
        app.click(R.id.logout);
        app.clickText(text(R.string.ok));
        assertEquals(app.screen(), SignInActivity.class, app.reach(SignInActivity.class, WAIT).getClass());
        assertTrue(app.runUntil(() -> !AppRun.servers().chat().isOnline(me.uid), WAIT));
        app.launch();
        assertEquals(SignInActivity.class, app.reach(SignInActivity.class, WAIT).getClass());
    }

    @Test
    public void thePhoneStateExplanationIsOverTheMainScreenUntilClosed() {
        // a user who has not allowed the phone state: the chat tab explains why it asks, over the main screen
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        StandInAccounts.create(state, "86", "13900000021", "main_three", "secret1");
        app.signIn("main_three", "secret1");
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains(text(R.string.permission_phone_state_title)), WAIT));
        AssertionError under = assertThrows(AssertionError.class, () -> app.click(R.id.tab_setting));
        assertTrue(under.getMessage(), under.getMessage().contains("under another window"));
        app.back();
        assertTrue(app.screen(), !app.visibleTexts().contains(text(R.string.permission_phone_state_title)));
        app.click(R.id.tab_setting);
        assertTrue(app.runUntil(() -> app.find(R.id.user_info).isShown(), WAIT));
    }

    @Test
    public void theClosedPhoneStateExplanationStaysClosedWhenTheMainScreenResumes() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        StandInAccounts.create(state, "86", "13900000022", "main_four", "secret1");
        app.signIn("main_four", "secret1");
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains(text(R.string.permission_phone_state_title)), WAIT));
        app.back();
        // another screen opened from the main screen and closed: the main screen resumes without the explanation
        app.click(R.id.tab_setting);
        app.click(R.id.user_info);
        assertEquals(app.screen(), SettingsActivity.class, app.reach(SettingsActivity.class, WAIT).getClass());
        back(TihoChatMainActivity.class);
        assertTrue(app.screen(), !app.runUntil(() -> app.visibleTexts().contains(text(R.string.permission_phone_state_title)), 2));
        app.click(R.id.tab_chat);
    }
}
