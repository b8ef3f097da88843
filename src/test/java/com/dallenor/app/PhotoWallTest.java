package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.PhotoCommentActivity;
import com.dallenor.app.ui.activity.PhotoVoteActivity;
import com.dallenor.app.ui.activity.UnreadPhotoActivity;
import com.dallenor.app.ui.activity.UpLoadPhotoActivity;
import com.dallenor.core.protocol.protobuf.PhotoWall;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Notice;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import standin.server.PhotoWallApi;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The photo wall's jobs from the launcher, through the real screens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PhotoWallTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();

    @After
    public void stop() {
        app.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A call to the stand-in as the app's nets make it (another user's client). */
    private static byte[] http(String method, String path, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.servers().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** A photo posted to the wall by the token's user, as PhotoWallNetImpl posts it: its pid. */
    private static String postPhoto(String token, String url, String text) throws Exception {
        byte[] item = PhotoWall.PhotoWallItem.newBuilder().setUrl(url).setTag(6).setDescr(text).setRatio("4x3").build().toByteArray();
        CommonProtos.OperationResult r = CommonProtos.OperationResult.parseFrom(http("POST", "/dallenor/wall/photo?token=" + token, item));
        assertEquals(200, r.getCode());
        return r.getMsg();
    }

    /** Starts the screen (nothing in the app starts it) with the extras its code reads: key, value, ... */
    private void startWith(Class<? extends Activity> screen, String... extras) {
        Activity top = app.current();
        Intent intent = new Intent(top, screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        top.startActivity(intent);
        app.reach(screen, WAIT);
    }

    /** A tap on the row of the screen's list whose display name is the text. */
    private void tapRow(String name) {
        AdapterView<?> list = (AdapterView<?>) app.find(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(R.id.display_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                app.tap(row);
                return;
            }
        }
        throw new AssertionError("no row \"" + name + "\" on " + app.screen());
    }

    @Test
    public void postingAPhotoChecksTagAndTextThenThePhotoAndTextReachTheServer() throws Exception {
        StandInAccounts.create(state, "86", "13900000011", "wall_one", "secret1");
        app.signIn("wall_one", "secret1");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        startWith(UpLoadPhotoActivity.class, UpLoadPhotoActivity.IMAGE_PATH, photo.getPath());

        app.type(R.id.edit_text, "at the beach");
        app.click(R.id.update);
        assertEquals(text(R.string.no_tag), ShadowToast.getTextOfLatestToast());
        ((Spinner) app.find(R.id.spinner)).setSelection(2); // Travel
        app.type(R.id.edit_text, "");
        app.click(R.id.update);
        assertEquals(text(R.string.desc_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(state.wall.photos.isEmpty());

        app.type(R.id.edit_text, "at the beach");
        app.click(R.id.update);
        assertTrue(app.runUntil(() -> !state.wall.photos.isEmpty(), WAIT));
        PhotoWallApi.Photo posted = state.wall.photos.values().iterator().next();
        assertEquals("at the beach", posted.descr);
        assertEquals(6, posted.tag);
        assertTrue(posted.url, state.files.containsKey(posted.url));
        assertEquals("64x48", posted.ratio);
    }

    @Test
    public void twoCommentsPostedAreListedBackAndAnEmptyOneIsRefused() throws Exception {
        StandInAccounts.create(state, "86", "13900000012", "wall_two", "secret2");
        StandInState.Account friend = StandInAccounts.create(state, "86", "13900000013", "wall_three", "secret3");
        String pid = postPhoto(StandInAccounts.signIn(state, friend), "/files/image/hills.png", "hills");
        app.signIn("wall_two", "secret2");
        startWith(PhotoCommentActivity.class, "id", pid, "uid", friend.uid);

        app.click(R.id.send_btn);
        assertEquals(text(R.string.content_can_not_empty), ShadowToast.getTextOfLatestToast());
        app.type(R.id.content, "lovely hills");
        app.click(R.id.send_btn);
        assertTrue(app.runUntil(() -> state.wall.photos.get(pid).comments.size() == 1, WAIT));
        app.type(R.id.content, "where is this?");
        app.click(R.id.send_btn);
        assertTrue(app.runUntil(() -> state.wall.photos.get(pid).comments.size() == 2, WAIT));

        app.current().finish();
        startWith(PhotoCommentActivity.class, "id", pid, "uid", friend.uid);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().containsAll(List.of("lovely hills", "where is this?")), WAIT));
        assertEquals(2, state.wall.photos.get(pid).comments.size());
    }

    @Test
    public void likeAndCommentNoticesOpenTheLikesAndTheUnreadComments() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000014", "wall_four", "secret4");
        StandInState.Account friend = StandInAccounts.create(state, "86", "13900000015", "wall_five", "secret5");
        StandInAccounts.befriend(me, friend);
        app.signIn("wall_four", "secret4");
        assertTrue(app.runUntil(() -> AppRun.servers().chat().isOnline(me.uid), WAIT));
        String pid = postPhoto(me.token, "/files/image/lake.png", "the lake");

        String token = StandInAccounts.signIn(state, friend);
        http("PUT", "/dallenor/gallery/photo/" + pid + "/zan?uid=" + me.uid + "&token=" + token, new byte[0]);
        http("POST", "/dallenor/gallery/photo/" + pid + "/comment?uid=" + me.uid + "&token=" + token, "so calm".getBytes(StandardCharsets.UTF_8));
        http("POST", "/dallenor/gallery/photo/" + pid + "/comment?uid=" + me.uid + "&token=" + token, "want to go".getBytes(StandardCharsets.UTF_8));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(app.runUntil(() -> shadowOf(nm).getNotification(Notice.NOTIFICATION_ID_PHOTO_ZAN) != null
                && shadowOf(nm).getNotification(Notice.NOTIFICATION_ID_PHOTO_COMMENT) != null, WAIT));

        Notification liked = shadowOf(nm).getNotification(Notice.NOTIFICATION_ID_PHOTO_ZAN);
        liked.contentIntent.send();
        assertEquals(PhotoVoteActivity.class, app.reach(PhotoVoteActivity.class, WAIT).getClass());
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("wall_five"), WAIT));
        tapRow("wall_five");
        Activity details = app.reach(ContactDetailsActivity.class, WAIT);
        assertEquals(friend.uid, details.getIntent().getStringExtra("userId"));
        details.finish();
        Notification commented = shadowOf(nm).getNotification(Notice.NOTIFICATION_ID_PHOTO_COMMENT);
        commented.contentIntent.send();
        app.reach(UnreadPhotoActivity.class, WAIT);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().containsAll(List.of("so calm", "want to go")), WAIT));
        // read: a second visit lists nothing
        app.current().finish();
        commented.contentIntent.send();
        Activity again = app.reach(UnreadPhotoActivity.class, WAIT);
        app.runUntil(() -> false, 2);
        assertFalse(app.screen(), app.visibleTexts().contains("so calm"));
        assertEquals(0, ((AdapterView<?>) again.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void aFriendsDetailsShowTheirPhotoStrip() throws Exception {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000016", "wall_six", "secret6");
        StandInState.Account friend = StandInAccounts.create(state, "86", "13900000017", "wall_seven", "secret7");
        StandInAccounts.befriend(me, friend);
        postPhoto(StandInAccounts.signIn(state, me), "/files/image/snow.png", "snow");
        app.signIn("wall_seven", "secret7");
        app.click(R.id.tab_contact);
        assertTrue(app.screen(), app.runUntil(() -> app.visibleTexts().contains("wall_six"), WAIT));
        app.clickText("wall_six");
        app.reach(ContactDetailsActivity.class, WAIT);
        GridView strip = (GridView) app.find(R.id.summery_photos);
        assertTrue(app.runUntil(() -> strip.getVisibility() == View.VISIBLE && strip.getCount() == 1, WAIT));
        assertEquals("/files/image/snow.png_240_320", strip.getAdapter().getItem(0));
    }
}
