package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.adapter.VoicePlayClickListener;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.push.IPushLogic;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.ui.activity.ForwardingActivity;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The one-to-one chat's jobs from the launcher, through the real screens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ChatJobsTest {
    private static final int WAIT = 30;
    private static final int AUDIO = ITMessage.MessageType.AUDIO.getValue();
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();
    private StandInState.Account me;

    private final List<ChatPeer> mPeers = new ArrayList<>();

    @After
    public void stop() {
        for (ChatPeer peer : mPeers) peer.close();
        app.stop();
    }

    /** Signs "chat_me" in with the friends (user names) made on the stand-in: the main screen, connected. */
    private void signInWithFriends(String... friends) {
        me = StandInAccounts.create(state, "86", "13800000000", "chat_me", "secret0");
        for (int i = 0; i < friends.length; i++) {
            StandInAccounts.befriend(me, StandInAccounts.create(state, "86", "1380000000" + (i + 1), friends[i], "secret"));
        }
        app.signIn("chat_me", "secret0");
        assertTrue(app.runUntil(() -> DaggerApplication.getAppComponent().getPushLogic().isConnected(), WAIT));
    }

    private StandInState.Account account(String userName) {
        for (StandInState.Account a : state.accounts.values()) {
            if (userName.equals(a.userName)) return a;
        }
        throw new AssertionError(userName);
    }

    /** The chat tab's contacts page → the friend's details → chat. */
    private ChatActivity openChat(String friend) {
        Toolbar toolbar = (Toolbar) app.find(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) app.tap(toolbar.getChildAt(i));
        }
        tapFriend(friend);
        app.reach(ContactDetailsActivity.class, WAIT);
        assertTrue(app.runUntil(() -> app.find(R.id.fab).isShown(), WAIT));
        app.click(R.id.fab);
        return (ChatActivity) app.reach(ChatActivity.class, WAIT);
    }

    /** The shown view with the text: the dialogs' first, then the top activity's. */
    private View withText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View found = withText(dialog.getWindow().getDecorView(), text);
                if (found != null) return found;
            }
        }
        return withText(app.current().getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest clickable view or list row holding it. */
    private void tap(String text) {
        tap(() -> withText(text), text);
    }

    /** Taps the friend in the contacts list on the screen. */
    private void tapFriend(String userName) {
        tap(() -> withText(app.find(R.id.index_layout), userName), userName);
    }

    private void tap(Supplier<View> shown, String text) {
        assertTrue(text + " not shown: " + app.screen(), app.runUntil(() -> shown.get() != null, WAIT));
        app.tapShown(shown.get());
    }

    /** Lets the app take one step (its looper and clock, the activities and services it started). */
    private void step() {
        app.runUntil(() -> true, WAIT);
    }

    private ChatPeer peer(String userName) throws InterruptedException {
        ChatPeer peer = new ChatPeer(account(userName).uid, StandInAccounts.signIn(state, account(userName)));
        mPeers.add(peer);
        return peer;
    }

    /** The chat list's row showing the text. */
    private View rowOf(String text) {
        View view = withText(text);
        while (!(view.getParent() instanceof ListView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aTextLongPressedIsForwardedToASecondFriend() throws Exception {
        signInWithFriends("chat_ann", "chat_bob");
        ChatPeer ann = peer("chat_ann");
        ChatPeer bob = peer("chat_bob");
        openChat("chat_ann");
        app.type(R.id.sendMessage, "see you at five");
        app.click(R.id.send_btn);
        assertEquals("see you at five", ann.next(ChatPeer.TEXT).getContent());
        assertTrue(app.runUntil(() -> withText("see you at five") != null, WAIT));
        app.press(withText("see you at five"), 1000);
        tap(RuntimeEnvironment.getApplication().getString(R.string.forward));
        app.reach(ForwardingActivity.class, WAIT);
        tapFriend("chat_bob");
        Activity chat = app.reach(ChatActivity.class, WAIT);
        assertEquals(account("chat_bob").uid, ((ChatActivity) chat).getToChatUid());
        assertEquals("see you at five", bob.next(ChatPeer.TEXT).getContent());
    }

    @Test
    public void aFaceTappedIsTypedIntoTheFieldAndSentWithTheText() throws Exception {
        signInWithFriends("chat_ann");
        ChatPeer ann = peer("chat_ann");
        openChat("chat_ann");
        app.type(R.id.sendMessage, "morning ");
        app.click(R.id.emoticons_iv);
        GridView faces = (GridView) app.find(R.id.face_view);
        assertTrue(app.runUntil(() -> faces.isShown() && faces.getChildCount() > 0, WAIT));
        app.tap(faces.getChildAt(0));
        TextView field = (TextView) app.find(R.id.sendMessage);
        // a grid's item click comes once the cell has shown pressed (ViewConfiguration.getPressedStateDuration)
        app.runUntil(() -> field.getText().length() > "morning ".length(), WAIT);
        assertTrue(field.isShown());
        assertEquals("morning " + SmileUtils.ees[0], field.getText().toString());
        app.click(R.id.send_btn);
        assertEquals("morning " + SmileUtils.ees[0], ann.next(ChatPeer.TEXT).getContent());
    }

    @Test
    public void aTextThatFailedWhileTheServerWasDownIsResentFromItsMark() throws Exception {
        signInWithFriends("chat_ann");
        openChat("chat_ann");
        IPushLogic push = DaggerApplication.getAppComponent().getPushLogic();
        AppRun.servers().chat().stop();
        assertTrue(app.runUntil(() -> !push.isConnected(), WAIT));
        app.type(R.id.sendMessage, "are you there?");
        app.click(R.id.send_btn);
        assertTrue(app.runUntil(() -> withText("are you there?") != null
                && rowOf("are you there?").findViewById(R.id.msg_status).isShown(), WAIT));
        View mark = rowOf("are you there?").findViewById(R.id.msg_status);
        assertEquals(ITMessage.Status.FAIL, ((ITMessage) mark.getTag()).status);
        // the failed send started PushService: its connection attempts fail while the server is down, then stop
        app.runUntil(() -> false, 2);
        AppRun.servers().chat().start(AppRun.servers().chatPort());
        // the first resend finds the socket closed: it fails again and starts PushService, which connects
        app.tap(mark);
        tap(RuntimeEnvironment.getApplication().getString(R.string.ok));
        assertTrue(app.runUntil(() -> push.isConnected(), WAIT));
        assertTrue(app.runUntil(() -> rowOf("are you there?").findViewById(R.id.msg_status).isShown(), WAIT));
        app.tap(rowOf("are you there?").findViewById(R.id.msg_status));
        tap(RuntimeEnvironment.getApplication().getString(R.string.ok));
        ChatPeer ann = peer("chat_ann");
        assertEquals("are you there?", ann.next(ChatPeer.TEXT).getContent());
    }

    /** How many voice messages from the user are in the chat store with their file downloaded. */
    private static int downloaded(String uid) {
        // read from the chat store's provider: ITConversationManager keeps the conversation it reads, and a read while
        // the message came in kept one that counted no messages, which the chat screen then showed empty
        try (Cursor stored = RuntimeEnvironment.getApplication().getContentResolver().query(ITContentProvider.Message.CONTENT_URI,
                null, "from_id=? AND message_type=? AND status=?", new String[]{uid,
                        String.valueOf(AUDIO), String.valueOf(ITMessage.Status.SUCCESS.ordinal())}, null)) {
            return stored.getCount();
        }
    }

    /** An AMR-NB file of silence: the header, then a 20 ms frame (MR475, 13 bytes) for each 20 ms. */
    private static byte[] amr(long millis) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        for (long t = 0; t < millis; t += 20) {
            byte[] frame = new byte[13];
            frame[0] = 4;
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    /**
     * The device's microphone: Robolectric's MediaRecorder keeps its settings and state but writes no file. A device's
     * recorder writes, when stopped, the AMR-NB file of what it heard (silence here).
     */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        private long mStart;

        @Override
        @Implementation
        protected void start() {
            super.start();
            mStart = SystemClock.elapsedRealtime();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(amr(SystemClock.elapsedRealtime() - mStart));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = DeviceRecorder.class)
    public void aReceivedVoiceMessagePlaysAndAHeldButtonSendsOne() throws Exception {
        // the device: its storage mounted, the microphone permitted, its player knows a voice file's length
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        signInWithFriends("chat_ann");
        ChatPeer ann = peer("chat_ann");
        // Ann's voice message arrives and is downloaded before the chat opens (README: Robolectric's ordered broadcasts)
        String annsFile = StandInAccounts.upload(state, "audio", "ann.amr", amr(3000));
        ann.send(MessageProtos.Message.newBuilder().setMsgType(AUDIO).setChatType(1).setFrom(ann.uid).setTo(me.uid)
                .setMsgId(System.nanoTime()).setContent("length=3&url=" + URLEncoder.encode(annsFile, "UTF-8")));
        assertTrue(app.runUntil(() -> downloaded(ann.uid) > 0, WAIT));
        openChat("chat_ann");
        ListView list = (ListView) app.find(R.id.list);
        Supplier<View> received = () -> {
            list.setSelection(list.getCount() - 1); // scrolled to the newest, as a user would
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.iv_unread_voice) != null && !row.findViewById(R.id.pb_sending).isShown()) return row;
            }
            return null;
        };
        assertTrue(app.runUntil(() -> received.get() != null, WAIT));
        app.tap(received.get().findViewById(R.id.iv_voice_length));
        assertTrue(app.runUntil(() -> VoicePlayClickListener.isPlaying, WAIT));
        assertTrue(app.runUntil(() -> !VoicePlayClickListener.isPlaying, WAIT));

        app.click(R.id.set_mode_voice_btn);
        View talk = app.find(R.id.press_to_speak_tv);
        assertTrue(talk.isShown());
        app.press(talk, 2100);
        assertTrue(app.runUntil(() -> state.files.size() == 2, WAIT));
        MessageProtos.Message voice = ann.next(AUDIO);
        Map<String, String> content = new HashMap<>();
        for (String kv : voice.getContent().split("&")) content.put(kv.split("=")[0], URLDecoder.decode(kv.split("=")[1], "UTF-8"));
        assertEquals("2", content.get("length"));
        // what the recorder wrote was uploaded: the AMR header and more than 2 s of frames
        byte[] uploaded = state.files.get(content.get("url")).data;
        assertEquals("#!AMR\n", new String(uploaded, 0, 6, StandardCharsets.US_ASCII));
        assertTrue(uploaded.length >= amr(2000).length);
    }

    @Test
    @Config(shadows = DeviceRecorder.class)
    public void aFirstVoiceMessageStillPlaysAfterASecondIsSent() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        signInWithFriends("chat_ann");
        ChatPeer ann = peer("chat_ann");
        openChat("chat_ann");
        app.click(R.id.set_mode_voice_btn);
        View talk = app.find(R.id.press_to_speak_tv);
        for (int i = 0; i < 2; i++) {
            app.press(talk, 2100);
            assertTrue(app.runUntil(() -> ann.has(AUDIO), WAIT));
            ann.next(AUDIO);
        }
        // the first of the two voice bubbles, tapped, plays: its recording is still on the phone
        ListView list = (ListView) app.find(R.id.list);
        View first = null;
        for (int i = 0; first == null && i < list.getChildCount(); i++) {
            first = list.getChildAt(i).findViewById(R.id.iv_voice_length);
        }
        assertNotNull(app.screen(), first);
        app.tap(first);
        assertTrue("the first voice message does not play", app.runUntil(() -> VoicePlayClickListener.isPlaying, 5));
        assertTrue(app.runUntil(() -> !VoicePlayClickListener.isPlaying, WAIT));
    }

    /** How many new-message broadcasts the app has sent. */
    private static long newMessageBroadcasts() {
        return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()).stream()
                .filter(sent -> BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST.equals(sent.getAction())).count();
    }

    @Test
    public void twoVoiceMessagesInARowAreBothDownloaded() throws Exception {
        signInWithFriends("chat_ann");
        String ann = account("chat_ann").uid;
        List<String> files = List.of(StandInAccounts.upload(state, "audio", "one.amr", amr(1000)),
                StandInAccounts.upload(state, "audio", "two.amr", amr(2000)));
        // the file server is slow (it answers under the stand-in's state, held here): Ann's second voice message has
        // come in, stored and announced, while her first is still downloading
        synchronized (state) {
            long before = newMessageBroadcasts();
            for (String file : files) {
                AppRun.servers().chat().push(me.uid, MessageProtos.Message.newBuilder().setMsgType(AUDIO).setChatType(1)
                        .setFrom(ann).setTo(me.uid).setMsgId(System.nanoTime()).setTimestamp(System.currentTimeMillis())
                        .setContent("length=1&url=" + URLEncoder.encode(file, "UTF-8")).build());
            }
            for (long end = System.currentTimeMillis() + WAIT * 1000L; newMessageBroadcasts() < before + 2
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            assertEquals(before + 2, newMessageBroadcasts());
        }
        app.runUntil(() -> downloaded(ann) == 2, WAIT);
        assertEquals("Ann's voice messages downloaded", 2, downloaded(ann));
    }
}
