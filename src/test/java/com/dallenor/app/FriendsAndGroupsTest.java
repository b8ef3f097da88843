package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallenor.app.ui.activity.AddFriendActivity;
import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ComplaintActivity;
import com.dallenor.app.ui.activity.ComplaintOtherActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.DiscussionGroupDetailActivity;
import com.dallenor.app.ui.activity.DiscussionGroupMemberActivity;
import com.dallenor.app.ui.activity.InviteAddressBookFriendActivity;
import com.dallenor.app.ui.activity.LiveCommunityDetailActivity;
import com.dallenor.app.ui.activity.LiveCommunityMembersActivity;
import com.dallenor.app.ui.activity.MultiDiscussionGroupSettingActivity;
import com.dallenor.app.ui.activity.NewFriendActivity;
import com.dallenor.app.ui.activity.PhoneContactActivity;
import com.dallenor.app.ui.activity.RecommendFriendActivity;
import com.dallenor.app.ui.activity.SearchFriendActivity;
import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.ui.activity.ShakeActivity;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** Friends, complaints, discussion groups and live rooms from the launcher, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class FriendsAndGroupsTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();
    private final List<ChatPeer> mPeers = new ArrayList<>();

    @After
    public void stop() {
        for (ChatPeer peer : mPeers) peer.close();
        app.stop();
    }

    private ChatPeer peer(StandInState.Account account) throws InterruptedException {
        ChatPeer peer = new ChatPeer(account.uid, StandInAccounts.signIn(state, account));
        mPeers.add(peer);
        return peer;
    }

    /** My earlier request (on the stand-in) accepted by the other user: both sides are friends. */
    private void befriend(StandInState.Account me, StandInState.Account other, ChatPeer otherPeer) {
        other.requestsFrom.add(me.uid);
        otherPeer.accept(me.uid);
        assertTrue(app.runUntil(() -> DaggerApplication.getAppComponent().getContactLogic().syncGetFriendFromDB(other.uid) != null, WAIT));
    }

    @Test
    public void aDiscussionGroupWithTwoFriendsFromTheChatTab() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001501", "grp_me", "secret");
        StandInState.Account ann = StandInAccounts.create(state, "86", "13900001502", "grp_ann", "secret");
        StandInState.Account bob = StandInAccounts.create(state, "86", "13900001503", "grp_bob", "secret");
        StandInState.Account cat = StandInAccounts.create(state, "86", "13900001504", "grp_cat", "secret");
        ChatPeer annPeer = peer(ann), bobPeer = peer(bob), catPeer = peer(cat);
        app.signIn("grp_me", "secret");
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        befriend(me, ann, annPeer);
        befriend(me, bob, bobPeer);
        befriend(me, cat, catPeer);
        // the chat tab's new group
        app.menu(R.id.add_group);
        app.reach(SelectDiscussionGroupMemberActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("grp_ann"), WAIT));
        // nobody picked: the code's own check is told, the screen stays
        app.menu(R.id.done);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectDiscussionGroupMemberActivity.class, app.current().getClass());
        app.tapRow("grp_ann", R.id.select);
        app.tapRow("grp_bob", R.id.select);
        app.menu(R.id.done);
        app.reach(ChatActivity.class, WAIT);
        assertTrue(app.runUntil(() -> state.groups.size() == 1, WAIT));
        StandInState.Group group = state.groups.values().iterator().next();
        String gid = String.valueOf(group.id);
        assertEquals(new HashSet<>(Arrays.asList(me.uid, ann.uid, bob.uid)), group.members.keySet());
        app.type(R.id.sendMessage, "hello group");
        app.click(R.id.send_btn);
        assertEquals("hello group", annPeer.skipTo(ChatPeer.TEXT).getContent());
        assertEquals("hello group", bobPeer.skipTo(ChatPeer.TEXT).getContent());
        // the group's detail: members, name, my nick, invite, mute, clear, quit
        app.click(R.id.option);
        app.reach(DiscussionGroupDetailActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("grp_bob") && loaded(), WAIT));
        app.click(R.id.allMembers);
        app.reach(DiscussionGroupMemberActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().containsAll(Arrays.asList("grp_ann", "grp_bob")), WAIT));
        app.current().finish();
        app.reach(DiscussionGroupDetailActivity.class, WAIT);
        app.click(R.id.discussionGroupNameItem);
        app.reach(MultiDiscussionGroupSettingActivity.class, WAIT);
        app.type(R.id.edit_text, "Walkers");
        app.menu(R.id.done);
        app.reach(DiscussionGroupDetailActivity.class, WAIT);
        assertTrue(app.runUntil(() -> "Walkers".equals(group.name) && app.visibleTexts().contains("Walkers") && loaded(), WAIT));
        app.click(R.id.groupNickNameItem);
        app.reach(MultiDiscussionGroupSettingActivity.class, WAIT);
        app.type(R.id.edit_text, "boss");
        app.menu(R.id.done);
        app.reach(DiscussionGroupDetailActivity.class, WAIT);
        assertTrue(app.runUntil(() -> "boss".equals(group.members.get(me.uid)) && app.visibleTexts().contains("boss") && loaded(), WAIT));
        ViewGroup grid = (ViewGroup) app.find(R.id.discussionGroupMembersGridView);
        app.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.avatar_iv));
        app.reach(SelectDiscussionGroupMemberActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("grp_ann"), WAIT));
        app.tapRow("grp_cat", R.id.select);
        app.menu(R.id.done);
        app.reach(DiscussionGroupDetailActivity.class, WAIT);
        assertTrue(app.runUntil(() -> group.members.containsKey(cat.uid) && app.visibleTexts().contains("grp_cat") && loaded(), WAIT));
        app.click(R.id.notifyDisturbingSwitch);
        assertTrue(app.runUntil(() -> !DaggerApplication.getAppComponent().getDiscussDao().queryDiscussGroupById(gid).getNotify(), WAIT));
        app.click(R.id.clear);
        app.click(R.id.ok_btn);
        assertTrue(app.runUntil(() -> ITConversationManager.instance().getConversation(gid) == null
                || ITConversationManager.instance().getConversation(gid).loadMoreMsgFromDB(Integer.MAX_VALUE, 20).isEmpty(), WAIT));
        app.click(R.id.quit);
        app.click(R.id.ok_btn);
        assertTrue(app.runUntil(() -> !group.members.containsKey(me.uid), WAIT));
        System.out.println("SCREEN " + app.screen());
    }

    @Test
    public void aComplaintWithAReasonThenWithTextAndAPicture() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001511", "cpl_me", "secret");
        StandInState.Account eve = StandInAccounts.create(state, "86", "13900001512", "cpl_eve", "secret");
        ChatPeer evePeer = peer(eve);
        app.signIn("cpl_me", "secret");
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        befriend(me, eve, evePeer);
        // eve's chat, her details from her avatar, Report
        String hello = text(R.string.auto_friend_tips);
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(hello), WAIT));
        app.tapRow(hello, 0);
        app.reach(ChatActivity.class, WAIT);
        app.tapRow(hello, R.id.userHead_iv);
        app.reach(ContactDetailsActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains(text(R.string.dallenor_id) + eve.uid), WAIT));
        app.menu(R.id.complaint);
        app.reach(ComplaintActivity.class, WAIT);
        app.click(R.id.complaint_harass);
        assertTrue(app.runUntil(() -> state.complaints.size() == 1, WAIT));
        JsonObject reason = JsonParser.parseString(state.complaints.get(0)).getAsJsonObject();
        assertEquals(eve.uid, reason.get("userid").getAsString());
        assertEquals(text(R.string.complaint_harass), reason.get("msg").getAsString());
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.ok)), WAIT));
        app.click(R.id.ok_btn); // the thank-you dialog
        // another reason: nothing to send until there is text or a picture
        app.click(R.id.complaint_other);
        app.reach(ComplaintOtherActivity.class, WAIT);
        assertFalse(app.find(R.id.submit).isEnabled());
        app.type(R.id.id_editor_detail, "she keeps asking for money");
        assertTrue(app.find(R.id.submit).isEnabled());
        ViewGroup pictures = (ViewGroup) app.find(R.id.recyclerview);
        app.tap(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.imageViewBig));
        pickFromGallery(picture());
        assertTrue(app.runUntil(() -> pictures.getChildCount() == 2, WAIT));
        app.click(R.id.submit);
        assertTrue(app.runUntil(() -> state.complaints.size() == 2, WAIT));
        JsonObject other = JsonParser.parseString(state.complaints.get(1)).getAsJsonObject();
        assertEquals("she keeps asking for money", other.get("msg").getAsString());
        String img = other.getAsJsonArray("imgs").get(0).getAsString();
        assertTrue(img, state.files.keySet().stream().anyMatch(img::endsWith));
    }

    @Test
    public void contactDetailsFromTheContactsListChatDeleteAndAccept() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001521", "cdt_me", "secret");
        StandInState.Account fay = StandInAccounts.create(state, "86", "13900001522", "cdt_fay", "secret");
        StandInState.Account gus = StandInAccounts.create(state, "86", "13900001523", "cdt_gus", "secret");
        ChatPeer fayPeer = peer(fay), gusPeer = peer(gus);
        app.signIn("cdt_me", "secret");
        assertTrue(app.screen(), app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        befriend(me, fay, fayPeer);
        gusPeer.askFriend(me.uid);
        contacts();
        // the user sees gus's request counted first: the count redraws the list's rows, which drops a tap on a row
        // whose click has not run yet
        assertTrue(app.runUntil(() -> "1".equals(((TextView) app.row(text(R.string.title_new_friend))
                .findViewById(R.id.unread_count)).getText().toString()), WAIT));
        // fay's details: chat with her
        app.tapRow("cdt_fay", 0);
        details(fay);
        app.click(R.id.fab);
        app.reach(ChatActivity.class, WAIT);
        app.type(R.id.sendMessage, "hi fay");
        app.click(R.id.send_btn);
        assertEquals("hi fay", fayPeer.skipTo(ChatPeer.TEXT).getContent());
        app.current().finish();
        // delete her: the stand-in and the contacts list drop her
        app.reach(ContactDetailsActivity.class, WAIT);
        app.menu(R.id.delete_friend);
        // the user leaves once the server's answer has closed the spinner
        assertTrue(app.runUntil(() -> !me.friends.contains(fay.uid) && !fay.friends.contains(me.uid) && loaded(), WAIT));
        app.current().finish();
        app.reach(TihoChatMainActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> !app.visibleTexts().contains("cdt_fay"), WAIT));
        // gus's request: New friends, his details, accept
        app.tapRow(text(R.string.title_new_friend), 0);
        app.reach(NewFriendActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("cdt_gus"), WAIT));
        app.tapRow("cdt_gus", 0);
        details(gus);
        app.click(R.id.fab);
        assertTrue(app.runUntil(() -> me.friends.contains(gus.uid), WAIT));
        assertEquals(me.uid, gusPeer.skipTo(19).getFrom());
    }

    @Test
    public void recommendedFriendsInTheBannerAndTheListAndAddingOne() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001531", "rec_me", "secret");
        StandInState.Account rita = StandInAccounts.create(state, "86", "13900001532", "rec_rita", "secret");
        StandInAccounts.create(state, "86", "13900001533", "rec_sam", "secret");
        app.signIn("rec_me", "secret");
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        AppRun.servers().chat().recommend(me.uid);
        assertTrue(app.runUntil(() -> app.find(R.id.recommend).isShown(), WAIT));
        app.click(R.id.recommend);
        app.reach(RecommendFriendActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("rec_sam"), WAIT));
        app.tapRow("rec_rita", 0);
        details(rita);
        app.click(R.id.fab);
        assertTrue(app.runUntil(() -> rita.requestsFrom.contains(me.uid), WAIT));
        // the server's answer closes the spinner with the sent toast
        assertTrue(app.screen(), app.runUntil(() -> loaded() && text(R.string.add_friend_success).equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void liveRoomsListDetailFollowChatBothWaysMembersUnfollow() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001541", "live_me", "secret");
        StandInState.Account lia = StandInAccounts.create(state, "86", "13900001542", "live_lia", "secret");
        StandInState.LiveRoom room = state.addLiveRoom(86, "Night walkers", "walk", "We walk at night");
        room.followers.add(lia.uid);
        ChatPeer liaPeer = peer(lia);
        app.signIn("live_me", "secret");
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        page(2);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("Night walkers"), WAIT));
        app.tapRow("Night walkers", 0);
        app.reach(LiveCommunityDetailActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("live_lia"), WAIT));
        app.click(R.id.fab);
        assertTrue(app.runUntil(() -> room.followers.contains(me.uid), WAIT));
        // followed: the button turns into the room's chat
        assertTrue(app.runUntil(() -> shadowOf(((ImageView) app.find(R.id.fab)).getDrawable()).getCreatedFromResId()
                == R.drawable.material_live_community_chat, WAIT));
        app.click(R.id.fab);
        app.reach(ChatActivity.class, WAIT);
        app.type(R.id.sendMessage, "evening all");
        app.click(R.id.send_btn);
        assertEquals("evening all", liaPeer.skipTo(ChatPeer.TEXT).getContent());
        liaPeer.send(MessageProtos.Message.newBuilder().setMsgType(ChatPeer.TEXT).setChatType(2).setFrom(lia.uid)
                .setTo(String.valueOf(room.id)).setMsgId(System.nanoTime()).setContent("hello walker"));
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("hello walker"), WAIT));
        app.current().finish();
        app.reach(LiveCommunityDetailActivity.class, WAIT);
        app.click(R.id.all_members);
        app.reach(LiveCommunityMembersActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().containsAll(Arrays.asList("live_lia", "live_me")), WAIT));
        app.current().finish();
        app.reach(LiveCommunityDetailActivity.class, WAIT);
        app.menu(R.id.unfollow_live_room);
        assertTrue(app.runUntil(() -> !room.followers.contains(me.uid), WAIT));
    }

    @Test
    public void shakeFindsAnotherUserShakingAtTheSameTimeAndAddsHer() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001551", "shk_me", "secret");
        StandInState.Account ivy = StandInAccounts.create(state, "86", "13900001552", "shk_ivy", "secret");
        StandInAccounts.create(state, "86", "13900001553", "shk_joe", "secret"); // not shaking
        // the device's accelerometer
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        app.signIn("shk_me", "secret");
        addFriendScreen();
        // the add-friend screen's search and phone book (contacts permitted on this device)
        app.click(R.id.search);
        app.reach(SearchFriendActivity.class, WAIT);
        search("ivy");
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("shk_ivy"), WAIT));
        // a second search with no match lists nobody
        search("qqqzz");
        assertTrue(app.screen(), app.runUntil(() -> !app.visibleTexts().contains("shk_ivy"), WAIT));
        app.back();
        phoneBook(new String[][] {{"Ivy", "13900001552"}});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        app.click(R.id.phone_contact);
        app.reach(PhoneContactActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("Ivy"), WAIT));
        // in reading order: the toolbar, the search field (a finger finds it by its hint), the list; no name matches
        assertTrue(app.find(R.id.toolbar).getTop() < app.find(R.id.search).getTop()
                && app.find(R.id.search).getTop() < app.find(R.id.list_view).getTop());
        app.click(R.id.search);
        app.type(R.id.search, "qqqzz");
        assertTrue(app.screen(), app.runUntil(() -> !app.visibleTexts().contains("Ivy"), WAIT));
        app.back();
        // ShakeActivity's phone icon rocks for ever (an infinite RotateAnimation); Robolectric's unpaused
        // Choreographer moves the clock itself at each vsync, so every frame asks for the next one at once and the
        // main looper never idles: from here frames run as the test's clock moves, as a display's do in real time
        ShadowChoreographer.setPaused(true);
        app.click(R.id.shake);
        app.reach(ShakeActivity.class, WAIT);
        // ivy shakes her phone, then I shake mine
        URL ivyShakes = new URL(AppRun.servers().baseUrl() + "/dallenor/shake?uid=" + ivy.uid + "&token="
                + StandInAccounts.signIn(state, ivy) + "&area=86");
        try (InputStream answer = ivyShakes.openStream()) {
            answer.readAllBytes();
        }
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float g : new float[] {0f, 30f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[] {g, g, g}).build());
            Thread.sleep(100);
        }
        // her name, then the add button once a frame has laid the result out
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("shk_ivy") && app.find(R.id.bt_add).getHeight() > 0, WAIT));
        app.click(R.id.bt_add);
        assertTrue(app.runUntil(() -> ivy.requestsFrom.contains(me.uid), WAIT));
        app.reach(ContactDetailsActivity.class, WAIT);
    }

    @Test
    public void inviteTwoPhoneBookEntriesBySmsFromTheMemberPicker() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001561", "inv_me", "secret");
        phoneBook(new String[][] {{"Nora", "13911110001"}, {"Omar", "13911110002"}, {"Pia", "13911110003"}});
        app.signIn("inv_me", "secret");
        app.menu(R.id.add_group);
        app.reach(SelectDiscussionGroupMemberActivity.class, WAIT);
        app.click(R.id.invite_address_book);
        app.reach(InviteAddressBookFriendActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("Omar"), WAIT));
        app.tapRow("Nora", R.id.select);
        app.tapRow("Omar", R.id.select);
        app.menu(R.id.done);
        // the SMS app (the main screen's permission requests went out too)
        assertTrue(app.runUntil(() -> app.outside.stream().anyMatch(i -> Intent.ACTION_SENDTO.equals(i.getAction())), WAIT));
        Intent sms = app.outside.stream().filter(i -> Intent.ACTION_SENDTO.equals(i.getAction())).findFirst().get();
        assertEquals("smsto:13911110001;13911110002;", sms.getDataString());
        assertEquals(" " + AppRun.servers().baseUrl() + "/invite/" + me.uid, sms.getStringExtra("sms_body"));
    }

    /** The device's phone book (name, number), as the contacts provider answers a phone query. */
    private static void phoneBook(String[][] entries) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (int i = 0; i < entries.length; i++) {
                    Object[] row = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        String column = projection[c];
                        row[c] = column.equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                                || column.equals(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY) ? entries[i][0]
                                : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? entries[i][1]
                                : column.equals("phonebook_label") ? entries[i][0].substring(0, 1) : String.valueOf(i + 1);
                    }
                    cursor.addRow(row);
                }
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** The chat tab's add-friend screen: its navigation icon turns to the contacts page, whose menu adds a friend. */
    private void addFriendScreen() {
        Toolbar bar = (Toolbar) app.find(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) app.tap(bar.getChildAt(i));
        }
        app.menu(R.id.add_contact);
        app.reach(AddFriendActivity.class, WAIT);
    }

    /** The search screen's field, typed in and sent by the keyboard's Send key. */
    private void search(String text) {
        app.click(R.id.search);
        app.type(R.id.search, text);
        ((TextView) app.find(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The user's details, loaded (their id shown with the friendship that the button acts on). */
    private void details(StandInState.Account user) {
        app.reach(ContactDetailsActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains(text(R.string.dallenor_id) + user.uid)
                && app.find(R.id.fab).isShown(), WAIT));
    }

    /** The contacts page of the chat tab. */
    private void contacts() {
        page(1);
    }

    /** A page of the chat tab by its tab (the pager's slide runs in the frames a device draws). */
    private void page(int index) {
        app.tap(((TabLayout) app.find(R.id.chat_session_tab)).getTabAt(index).view);
        ViewPager pages = (ViewPager) app.find(R.id.chat_session);
        assertTrue(app.runUntil(() -> {
            pages.computeScroll();
            return pages.getScrollX() == index * pages.getWidth();
        }, WAIT));
    }

    /** The screen's loading dialog is gone (the detail reloads when a setting comes back). */
    private static boolean loaded() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A picture on the device's storage. */
    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        ImageIO.write(new BufferedImage(90, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The gallery's answer to the top screen's pick: a media URI whose _data column names the picture's file. */
    private void pickFromGallery(File picture) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[] {picture.getPath()});
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        Activity top = app.current();
        Intent pick = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }
}
