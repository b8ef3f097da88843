package com.lanvinor.tihochat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dallenor.app.AppRun;
import com.dallenor.app.ChatPeer;
import com.dallenor.app.StandInApp;
import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.SignInActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.valnovia.chat.common.util.PushType;
import com.valnovia.video.proto.VideoProtos;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.TlvData;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** Video and voice calls from the launcher, through the real screens, against the call stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CallJobsTest {
    private static final int WAIT = 30, CMD = 14, VIDEO_CONNECT = 40;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();
    private StandInState.Account me, friend;
    private CallPeer peer;
    private ChatPeer chat;

    @Before
    public void signIn() throws Exception {
        // the microphone gives 8 kHz sound at its pace
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInShorts / 8); // real time: Robolectric's SystemClock.sleep only moves its clock
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        // the user let the app use the microphone and the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        me = StandInAccounts.create(state, "86", "13900000101", "call_one", "secret1");
        friend = StandInAccounts.create(state, "86", "13900000102", "call_two", "secret2");
        friend.requestsFrom.add(me.uid); // the user asked to be friends
        app.signIn("call_one", "secret1");
        assertTrue("the app logs in to the call gateway", app.runUntil(() -> AppRun.servers().calls().isOnline(me.uid), WAIT));
        peer = new CallPeer(app, friend.uid);
        chat = new ChatPeer(friend.uid, StandInAccounts.signIn(state, friend));
    }

    @After
    public void stop() {
        if (peer != null) peer.close();
        if (chat != null) chat.close();
        app.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The friend accepts the user's friend request; the user opens the new conversation from the chat list. */
    private void openChat() throws Exception {
        chat.accept(me.uid);
        ListView list = (ListView) app.find(R.id.list_view);
        assertTrue(app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, WAIT));
        app.runUntil(() -> list.getChildCount() > 0, WAIT);
        app.tap(list.getChildAt(0));
        assertEquals(ChatActivity.class, app.reach(ChatActivity.class, WAIT).getClass());
    }

    /** A button of a bar of the call screen: by id, or the bar's first (the one without an id). */
    private View button(int bar, int id) {
        View container = app.find(bar);
        View view = id == 0 ? ((ViewGroup) container).getChildAt(0) : container.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** The text of the view where a user sees it (shown, with a size, inside the window), else null. */
    private String seen(int id) {
        TextView view = (TextView) app.find(id);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect()) ? view.getText().toString() : null;
    }

    /** The title a button of the call screen shows. */
    private static TextView title(View button) {
        return (TextView) ((ViewGroup) button).getChildAt(1);
    }

    /** Taps the button, which the user sees. */
    private void tap(View button) {
        app.tap(button);
        app.runUntil(() -> true, 1);
    }

    /** The front camera delivers a preview frame (NV21, 352x288) to whoever previews on it. */
    private static void cameraFrame() {
        try {
            Object cameras = field(SingletonManager.getInstance().getVideoManager(), "cameraManager");
            Camera camera = (Camera) field(cameras, "camera");
            if (camera != null) shadowOf(camera).invokePreviewCallback(new byte[352 * 288 * 3 / 2]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object of, String name) throws ReflectiveOperationException {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /** The media frames the friend got from the app since the last call, by type. */
    private List<TlvData> framesFromApp() {
        List<TlvData> got = new ArrayList<>();
        peer.frames.drainTo(got);
        return got;
    }

    @Test
    public void aVideoCallFromTheChatIsAnsweredCarriesMediaSwitchesToVoiceMutesAndHangsUpWithItsRecord() throws Exception {
        openChat();
        app.click(R.id.more_iv);
        app.click(R.id.Video_btn);
        assertEquals(VideoActivity.class, app.reach(VideoActivity.class, WAIT).getClass());

        VideoProtos.RoomInfo invite = peer.push(PushType.Invite);
        String room = invite.getRoomId();
        assertEquals(me.uid, CallPeer.kv(invite, "fromUid"));
        assertEquals("video", CallPeer.kv(invite, "chattype"));
        assertTrue(app.visibleTexts().stream().anyMatch(t -> text(R.string.connecting).startsWith(t)));
        // it rings over the own preview, which fills the screen once its surface has its size: the friend's name and
        // the tip are seen, Cancel and Voice only side by side
        assertTrue(app.runUntil(() -> app.find(R.id.surface_view).getHeight() > app.find(R.id.content).getHeight() / 2, WAIT));
        assertEquals(friend.nick, seen(R.id.name_tv_2));
        String tip = seen(R.id.hangup_tip);
        assertTrue(tip, tip != null && !tip.isEmpty() && text(R.string.connecting).startsWith(tip));
        assertEquals(button(R.id.call_video, R.id.cancel).getTop(), button(R.id.call_video, R.id.to_voice).getTop());
        peer.enter(invite.getRoomHost(), room);
        peer.post("answer", room, CallPeer.room(room, "yuvw", "192", "yuvh", "192", "plat", "smart", "chattype", "video"));
        assertTrue(app.runUntil(() -> app.find(R.id.hangup_tip).getVisibility() == View.GONE, WAIT));
        // the call's time counts
        assertTrue(app.runUntil(() -> seen(R.id.time_tv) != null && seen(R.id.time_tv).compareTo("00:01") >= 0, WAIT));

        // pictures and sound both ways: the friend gets the app's H.264 frames, the app the friend's
        long start = System.currentTimeMillis();
        final boolean[] video = new boolean[1];
        peer.startMedia(room);
        assertTrue(app.runUntil(() -> {
            cameraFrame();
            for (TlvData f : framesFromApp()) {
                video[0] |= f.getType() == 2 && ((byte[]) f.map.get(7))[4] == 0x65 && ((byte[]) f.map.get(6)).length > 0;
            }
            return video[0] && SyncReadAVData.getInstance().getLastRectime() >= start;
        }, WAIT));
        assertTrue(AppRun.servers().relay().forwarded(room, friend.uid, 2) > 0);

        // to voice: the friend hears of it, and only sound comes
        tap(button(R.id.pickup_video, R.id.toVoice));
        peer.push(PushType.ChangeType);
        app.runUntil(() -> false, 1);
        framesFromApp();
        app.runUntil(() -> {
            cameraFrame();
            return false;
        }, 1);
        List<TlvData> voice = framesFromApp();
        assertTrue(!voice.isEmpty() && voice.stream().allMatch(f -> f.getType() == 1));

        // muted: the app sends the SDK's silence marker instead of its sound
        tap(button(R.id.voice_container, R.id.silence));
        assertTrue(app.runUntil(() -> framesFromApp().stream().anyMatch(f -> Arrays.equals(new byte[] {1, 2, 3, 4}, (byte[]) f.map.get(6))), WAIT));

        // hang up after a few seconds: the friend hears it, the call record carries the call's length
        app.runUntil(() -> false, 2);
        View hangUp = button(R.id.voice_container, 0);
        assertEquals(text(R.string.hang_up), ((TextView) ((ViewGroup) hangUp).getChildAt(1)).getText().toString());
        Thread.sleep(300); // the call goes on while the screen's next time update waits for the main thread
        tap(hangUp);
        assertEquals("endcall", CallPeer.kv(peer.push(PushType.HangUp), "reason"));
        Map<String, String> record = record();
        int seconds = Integer.parseInt(record.get("duration"));
        assertTrue("duration " + seconds, seconds >= 3);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.call_time, VideoActivity.getConverTime(seconds)),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallToABusyFriendEndsWithTheBusyTipAndRecord() throws Exception {
        peer.post("createRoom", null, null); // the friend is calling someone else
        openChat();
        app.click(R.id.more_iv);
        app.click(R.id.Video_btn);
        VideoActivity call = (VideoActivity) app.reach(VideoActivity.class, WAIT);
        assertTrue(app.runUntil(call::isFinishing, WAIT));
        assertEquals("对方正忙", ShadowToast.getTextOfLatestToast());
        assertEquals("4", record().get("status"));
    }

    @Test
    public void aVoiceCallCancelledWhileRingingReachesTheFriend() throws Exception {
        openChat();
        app.click(R.id.more_iv);
        app.click(R.id.audio_btn);
        app.reach(VideoActivity.class, WAIT);
        VideoProtos.RoomInfo invite = peer.push(PushType.Invite);
        assertEquals("voice", CallPeer.kv(invite, "chattype"));
        View cancel = button(R.id.voice_container, 0);
        assertTrue(app.runUntil(() -> text(R.string.cancel).equals(((TextView) ((ViewGroup) cancel).getChildAt(1)).getText().toString()), WAIT));
        tap(cancel);
        assertEquals(invite.getRoomId(), peer.push(PushType.Cancel).getRoomId());
        assertTrue(app.visibleTexts().contains(text(R.string.tip_canncle_send)));
        Map<String, String> record = record();
        assertEquals("1", record.get("status"));
        assertEquals("0", record.get("duration"));
    }

    /** The friend calls the user: a room on the gateway and the relay, then the invite. */
    private VideoProtos.RoomInfo callFromFriend(String type) throws Exception {
        VideoProtos.RoomInfo room = peer.post("createRoom", null, null);
        peer.enter(room.getRoomHost(), room.getRoomId());
        VideoProtos.RoomInfo invite = CallPeer.room(room.getRoomId(), "servers", room.getRoomHost(), "roomId", room.getRoomId(),
                "plat", "smart", "nick", "call_two", "chattype", type).toBuilder().setRoomHost(room.getRoomHost()).addUids(me.uid).build();
        assertEquals(Arrays.asList(me.uid), peer.post("invite", null, invite).getUidsList());
        assertEquals(VideoActivity.class, app.reach(VideoActivity.class, WAIT).getClass());
        return room;
    }

    @Test
    public void anIncomingVideoCallRingsWithTheInviteTextIsAnsweredAndEndsWhenTheFriendHangsUp() throws Exception {
        VideoProtos.RoomInfo room = callFromFriend("video");
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.invite_video)), WAIT));
        tap(button(R.id.ring_video, R.id.pickup));
        VideoProtos.RoomInfo answer = peer.push(PushType.Answer);
        assertEquals("192", CallPeer.kv(answer, "yuvw"));
        assertEquals("video", CallPeer.kv(answer, "chattype"));
        peer.startMedia(room.getRoomId());
        assertTrue(app.runUntil(() -> framesFromApp().size() > 0, WAIT));
        peer.post("hangUp", room.getRoomId(), CallPeer.room(room.getRoomId(), "reason", "endcall"));
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.tip_hanup_rec)), WAIT));
    }

    @Test
    public void anIncomingVoiceCallRefusedTellsTheFriendAndTheNextIsAnsweredWithMuteSeenOn() throws Exception {
        callFromFriend("voice");
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.invite_audio)), WAIT));
        tap(button(R.id.ring_voice, R.id.refuse));
        assertEquals("refuse", CallPeer.kv(peer.push(PushType.HangUp), "reason"));
        assertTrue(app.runUntil(() -> app.current().getClass() != VideoActivity.class, WAIT));

        // the friend calls again: answered, the microphone muted by a tap, which the Mute button shows
        callFromFriend("voice");
        tap(button(R.id.ring_voice, R.id.pickup));
        peer.push(PushType.Answer);
        assertTrue(app.runUntil(() -> text(R.string.pickup).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        View mute = button(R.id.voice_container, R.id.silence);
        int off = title(mute).getCurrentTextColor();
        tap(mute);
        assertTrue(mute.isSelected());
        assertTrue(off != title(mute).getCurrentTextColor());
        tap(button(R.id.voice_container, 0));
        assertEquals("endcall", CallPeer.kv(peer.push(PushType.HangUp), "reason"));
    }

    @Test
    public void anIncomingCallRefusedGivesBackTheAudioFocusItsRingTook() throws Exception {
        callFromFriend("voice");
        ShadowAudioManager audio = shadowOf((AudioManager) field(SingletonManager.getInstance(), "audioManager"));
        assertTrue(app.runUntil(() -> audio.getLastAudioFocusRequest() != null, WAIT));
        tap(button(R.id.ring_voice, R.id.refuse));
        assertTrue(app.runUntil(() -> audio.getLastAbandonedAudioFocusListener() != null, WAIT));
        assertSame(audio.getLastAudioFocusRequest().listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void aFriendNotOnTheGatewayIsAskedToComeAndThenCalled() throws Exception {
        videoCallAFriendNotOnTheGateway();
        assertEquals("notify=400", chat.next(VIDEO_CONNECT).getContent());
        // the friend's phone logs its video SDK in and says so
        peer = new CallPeer(app, friend.uid);
        chat.send(MessageProtos.Message.newBuilder().setMsgType(VIDEO_CONNECT).setChatType(1).setFrom(friend.uid).setTo(me.uid)
                .setMsgId(System.nanoTime()).setContent("notify=401"));
        assertEquals(me.uid, CallPeer.kv(peer.push(PushType.Invite), "fromUid"));
    }

    @Test
    public void aCallToAFriendNotOnTheGatewayClosesWithTheBusyTipAfter30sThoughAChatMessageCame() throws Exception {
        VideoActivity call = videoCallAFriendNotOnTheGateway();
        app.runUntil(() -> true, 1); // the screen's 30 s wait has begun
        // the friend writes meanwhile; the friend's phone never says its video SDK came
        chat.sendText(me.uid, "are you calling?");
        long end = SystemClock.uptimeMillis() + 30_000;
        app.runUntil(() -> call.isFinishing() || SystemClock.uptimeMillis() >= end, 2 * WAIT);
        assertTrue(app.screen(), call.isFinishing());
        assertEquals(text(R.string.tip_busy_send), ShadowToast.getTextOfLatestToast());
    }

    /** A video call from the chat to the friend whose video SDK is not logged in, until the friend is asked to come. */
    private VideoActivity videoCallAFriendNotOnTheGateway() throws Exception {
        peer.close();
        assertTrue(app.runUntil(() -> !AppRun.servers().calls().isOnline(friend.uid), WAIT));
        openChat();
        app.click(R.id.more_iv);
        app.click(R.id.Video_btn);
        VideoActivity call = (VideoActivity) app.reach(VideoActivity.class, WAIT);
        assertTrue(app.runUntil(() -> chat.has(VIDEO_CONNECT), WAIT));
        return call;
    }

    @Test
    public void afterSigningOutAndInAgainAFriendAskingForTheVideoSdkIsAnsweredOnce() throws Exception {
        // the user signs out from the profile screen, then in again
        app.click(R.id.tab_setting);
        app.click(R.id.user_info);
        app.click(R.id.logout);
        app.clickText(text(R.string.ok));
        app.reach(SignInActivity.class, WAIT);
        app.type(R.id.user_name, "call_one");
        app.type(R.id.pass_word, "secret1");
        ((CheckBox) app.find(R.id.agree_check_box)).setChecked(true);
        app.click(R.id.sign_in);
        assertEquals(app.screen(), TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        // the friend's phone, calling, asks the app to bring its video SDK: one "401" comes back
        chat.send(MessageProtos.Message.newBuilder().setMsgType(VIDEO_CONNECT).setChatType(1).setFrom(friend.uid).setTo(me.uid)
                .setMsgId(System.nanoTime()).setContent("notify=400"));
        assertTrue(app.runUntil(() -> chat.has(VIDEO_CONNECT), WAIT));
        assertEquals("notify=401", chat.skipTo(VIDEO_CONNECT).getContent());
        assertFalse("a second notify=401", app.runUntil(() -> chat.has(VIDEO_CONNECT), 3));
    }

    /** The call record the app sent the friend (a CMD "VIDEO" chat message), as key-values. */
    private Map<String, String> record() throws Exception {
        assertTrue(app.runUntil(() -> chat.has(CMD), WAIT));
        Map<String, String> record = cmd(chat.next(CMD).getContent());
        assertEquals("VIDEO", record.get("action"));
        return record;
    }

    private static Map<String, String> cmd(String content) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String kv : content.split("&")) {
            String[] p = kv.split("=", 2);
            map.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        return map;
    }
}
