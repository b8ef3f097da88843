package com.lanvinor.tihochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TimePicker;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.app.AppRun;
import com.dallenor.app.StandInApp;
import com.lanvinor.tihochat.ui.activity.BindActivity;
import com.lanvinor.tihochat.ui.activity.BindContactActivity;
import com.lanvinor.tihochat.ui.activity.BindInfoActivity;
import com.lanvinor.tihochat.ui.activity.BindListActivity;
import com.lanvinor.tihochat.ui.activity.MessageActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.help.Tip;
import com.lanvinor.tihochat.ui.activity.alarm.AlarmActivity;
import com.lanvinor.tihochat.ui.activity.location.GenfenceSearchActivity;
import com.lanvinor.tihochat.ui.activity.location.GeofenceMapActivity;
import com.lanvinor.tihochat.ui.activity.message.ClearMessageActivity;
import com.lanvinor.tihochat.ui.activity.callup.CallUpActivity;
import com.lanvinor.tihochat.ui.activity.callup.HisContactActivity;
import com.lanvinor.tihochat.ui.activity.alarm.EditAlarmActivity;
import com.lanvinor.tihochat.ui.activity.contact.AddContactActivity;
import com.lanvinor.tihochat.ui.activity.contact.ContactActivity;
import com.lanvinor.tihochat.ui.activity.contact.EditContactActivity;
import com.lanvinor.tihochat.ui.activity.vol.VolumeActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The smart device's jobs from the launcher, through the real screens; the device is the stand-in's state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DeviceJobsTest {
    private static final int WAIT = 30;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();

    @After
    public void stop() {
        app.stop();
    }

    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The shown view with the id on the top screen (the main screen holds one toolbar per tab). */
    private View shown(int id) {
        View found = shown(app.current().getWindow().getDecorView(), id);
        if (found == null) throw new AssertionError("no shown view " + id + " on " + app.screen());
        return found;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** A tap on the shown text (a row, a toolbar's action): the nearest view that takes clicks. */
    private void tap(String text) {
        View view = shownText(app.current().getWindow().getDecorView(), text);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (view == null && dialog.isShowing()) view = shownText(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + app.screen());
        app.tapShown(view);
    }

    private static View shownText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean showing(String text) {
        return app.runUntil(() -> app.visibleTexts().stream().anyMatch(t -> t.startsWith(text)), WAIT);
    }

    private int mRecords;

    /** A record as the device reports it: its id, holding a key and its values. */
    private byte[] record(String key, String... values) {
        CommonDataProtos.CommonDataKVListProto.Builder kv = CommonDataProtos.CommonDataKVListProto.newBuilder().setKey(key);
        for (String v : values) kv.addData(ByteString.copyFromUtf8(v));
        return CommonDataProtos.CommonDataKVListProto.newBuilder().setKey(String.valueOf(++mRecords))
                .addData(kv.build().toByteString()).build().toByteArray();
    }

    /** The commands of a type the device takes: "method arg arg ...". */
    private List<String> taken(StandInState.Device device, int type) throws Exception {
        List<String> commands = new ArrayList<>();
        for (byte[] b : state.takeCommands(device.bindToken, type)) {
            AppMethodProtos.AppMethodProto m = AppMethodProtos.AppMethodProto.parseFrom(b);
            StringBuilder line = new StringBuilder(m.getMethodName());
            for (ByteString arg : m.getArgList()) line.append(' ').append(arg.toStringUtf8());
            commands.add(line.toString());
        }
        return commands;
    }

    /** Signed in with a device bound (its contacts etc. as given), on the main screen. */
    private StandInState.Device signedInWithDevice() {
        StandInState.Device watch = state.registerDevice("13800000001", "111111");
        StandInAccounts.bind(watch, StandInAccounts.create(state, "86", "13900000007", "parent", "secret7"), "Kid watch");
        assertEquals(TihoChatMainActivity.class, app.signIn("parent", "secret7").getClass());
        assertTrue(app.runUntil(() -> watch.bindToken.equals(GSPSharedPreferences.getInstance().getBindToken()), WAIT));
        return watch;
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** A tap on the toolbar's navigation button. */
    private void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                app.tap(child);
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    private void menu(int id) {
        app.menu(id);
    }

    private View row(int index) {
        RecyclerView list = (RecyclerView) shown(R.id.recyclerView);
        app.runUntil(() -> list.getChildCount() > index, WAIT);
        return list.getChildAt(index);
    }

    /** The device tab's bind menu → BindActivity with the number, code, nickname and relation "mother". */
    private void bind(String phone, String code, String nickname) {
        menu(R.id.menu_code);
        app.reach(BindActivity.class, WAIT);
        app.type(R.id.phone_et, phone);
        app.type(R.id.code_et, code);
        app.type(R.id.nick_et, nickname);
        app.click(R.id.relationship_ll);
        app.click(R.id.mother);
        app.click(R.id.ok_btn);
        app.click(R.id.send);
    }

    private StandInState.Account signedIn(String name) {
        StandInState.Account me = StandInAccounts.create(state, "86", "1390000" + name.length() + "001", name, "secret1");
        assertEquals(TihoChatMainActivity.class, app.signIn(name, "secret1").getClass());
        return me;
    }

    @Test
    public void bindTwoDevicesSwitchBetweenThemAndUnbindOne() {
        StandInState.Device watch = state.registerDevice("13800000001", "111111");
        StandInState.Device phone = state.registerDevice("13800000002", "222222");
        StandInState.Account me = signedIn("binder");
        app.click(R.id.tab_device);
        bind("13800000001", "999999", "Kid watch");
        assertTrue(app.runUntil(() -> text(R.string.bind_code_wrong).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertEquals(BindActivity.class, app.current().getClass());
        app.type(R.id.code_et, "111111");
        app.click(R.id.send);
        app.reach(TihoChatMainActivity.class, WAIT);
        bind("13800000002", "222222", "Kid phone");
        app.reach(TihoChatMainActivity.class, WAIT);
        assertEquals("1", watch.binders.get(me.uid).get("relationType"));
        assertEquals("Kid watch", watch.binders.get(me.uid).get("nickname"));
        assertEquals(me.uid, phone.admin);
        // the first bound device is the current one; the toolbar's navigation lists both and switches
        assertTrue(app.runUntil(() -> TihoChatMainActivity.bindInfoList.size() == 2, WAIT));
        assertEquals(watch.bindToken, GSPSharedPreferences.getInstance().getBindToken());
        tapNavigation((Toolbar) shown(R.id.toolbar));
        app.reach(BindListActivity.class, WAIT);
        app.tap(row(1));
        app.reach(TihoChatMainActivity.class, WAIT);
        assertEquals(phone.bindToken, GSPSharedPreferences.getInstance().getBindToken());
        // unbind the watch from its info screen
        tapNavigation((Toolbar) shown(R.id.toolbar));
        app.reach(BindListActivity.class, WAIT);
        app.press(row(0), 1000);
        app.reach(BindInfoActivity.class, WAIT);
        assertTrue(app.visibleTexts().contains("Kid watch"));
        menu(R.id.unbind);
        app.click(R.id.ok_btn);
        app.reach(BindListActivity.class, WAIT);
        assertTrue(app.runUntil(() -> TihoChatMainActivity.bindInfoList.size() == 1, WAIT));
        assertTrue(watch.binders.isEmpty());
        assertEquals(phone.bindToken, GSPSharedPreferences.getInstance().getBindToken());
        assertEquals(1, ((RecyclerView) shown(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theDetailsOfABoundDeviceAreChangedAndShowInTheDeviceList() {
        StandInState.Device watch = signedInWithDevice();
        StandInState.Account me = state.account(watch.admin);
        app.click(R.id.tab_device);
        tapNavigation((Toolbar) shown(R.id.toolbar));
        app.reach(BindListActivity.class, WAIT);
        app.press(row(0), 1000);
        app.reach(BindInfoActivity.class, WAIT);
        app.type(R.id.nick_et, "Tom's watch");
        app.type(R.id.phone_et, "13800000009");
        app.click(R.id.relationship_ll);
        app.click(R.id.father);
        app.click(R.id.ok_btn);
        app.click(R.id.contact);
        app.reach(BindListActivity.class, WAIT);
        assertEquals("Tom's watch", watch.binders.get(me.uid).get("nickname"));
        assertEquals("13800000009", watch.binders.get(me.uid).get("phone"));
        assertEquals(text(R.string.relation_father), watch.binders.get(me.uid).get("relation"));
        assertEquals("2", watch.binders.get(me.uid).get("relationType"));
        assertTrue(showing("Tom's watch"));
        assertTrue(showing("13800000009"));
    }

    @Test
    public void theLoginToastSaysTheAdminUnboundMe() throws Exception {
        StandInState.Device watch = state.registerDevice("13800000001", "111111");
        StandInState.Account admin = StandInAccounts.create(state, "86", "13900000009", "admin", "secret9");
        String adminToken = StandInAccounts.signIn(state, admin);
        StandInAccounts.bind(watch, admin, "Kid watch");
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000008", "second", "secret8");
        StandInAccounts.bind(watch, me, "My kid");
        // the admin removes me from the device on its own phone
        URL url = new URL(AppRun.servers().baseUrl() + "/ximu/smartDevice/v2/unbindRelation?token=" + adminToken
                + "&bindToken=" + watch.bindToken + "&targetUid=" + me.uid);
        assertEquals(200, ((HttpURLConnection) url.openConnection()).getResponseCode());
        assertEquals(TihoChatMainActivity.class, app.signIn("second", "secret8").getClass());
        app.click(R.id.tab_location);
        assertTrue(app.runUntil(() -> text(R.string.unbind_, "My kid").equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void theAdminRemovesABinderAndHandsTheAdminToAnother() {
        StandInState.Device watch = signedInWithDevice();
        StandInState.Account dad = StandInAccounts.create(state, "86", "13900000005", "dad", "secret5");
        StandInState.Account grandma = StandInAccounts.create(state, "86", "13900000006", "grandma", "secret6");
        StandInAccounts.bind(watch, dad, "Tom");
        StandInAccounts.bind(watch, grandma, "Tommy");
        app.click(R.id.tab_device);
        tapNavigation((Toolbar) shown(R.id.toolbar));
        app.reach(BindListActivity.class, WAIT);
        app.press(row(0), 1000);
        app.reach(BindInfoActivity.class, WAIT);
        assertTrue(showing("grandma"));
        tap("dad");
        app.reach(BindContactActivity.class, WAIT);
        app.click(R.id.delete_btn);
        app.reach(BindInfoActivity.class, WAIT);
        assertFalse(watch.binders.containsKey(dad.uid));
        assertTrue(app.runUntil(() -> !app.visibleTexts().contains("dad"), WAIT));
        tap("grandma");
        app.reach(BindContactActivity.class, WAIT);
        app.click(R.id.setadmin_btn);
        app.reach(BindInfoActivity.class, WAIT);
        assertEquals(grandma.uid, watch.admin);
        // no longer the admin: removing grandma is refused
        tap("grandma");
        app.reach(BindContactActivity.class, WAIT);
        app.click(R.id.delete_btn);
        assertTrue(app.runUntil(() -> text(R.string.only_master).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(watch.binders.containsKey(grandma.uid));
    }

    @Test
    public void addEditAndDeleteDeviceContactsFromTheMeTab() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 2, Arrays.asList(record("Grandma", "13811110000", "m1"),
                record("Teacher", "13822220000", "m2")));
        app.click(R.id.tab_setting);
        app.tap(shown(R.id.contactlist));
        app.reach(ContactActivity.class, WAIT);
        assertTrue(showing("Teacher"));
        tap(text(R.string.add_contact));
        app.reach(AddContactActivity.class, WAIT);
        app.type(R.id.name_et, "Uncle");
        tap(text(R.string.ok));
        assertEquals(text(R.string.toast_name_phone_empty), ShadowToast.getTextOfLatestToast());
        app.type(R.id.phone_et, "13833330000");
        tap(text(R.string.ok));
        app.reach(ContactActivity.class, WAIT);
        assertTrue(showing("Uncle"));
        // the device has not taken the new contact yet: it has no md5 to be changed by
        tap("Uncle");
        assertEquals(text(R.string.contact_no_md), ShadowToast.getTextOfLatestToast());
        tap("Teacher");
        app.click(android.R.id.button3);
        app.reach(EditContactActivity.class, WAIT);
        app.type(R.id.name_et, "Coach");
        tap(text(R.string.ok));
        app.reach(ContactActivity.class, WAIT);
        assertTrue(showing("Coach"));
        tap("Grandma");
        app.click(android.R.id.button1);
        assertTrue(app.runUntil(() -> !app.visibleTexts().contains("Grandma") && !app.visibleTexts().contains("Teacher"), WAIT));
        assertEquals(Arrays.asList("addContact Uncle 13833330000", "deleteContact m2", "addContact Coach 13822220000",
                "deleteContact m1"), taken(watch, 2));
    }

    @Test
    public void changeAnAlarmsRepeatDaysAndAddOne() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 6, Arrays.asList(record("Alarm 1", "open", "07:00", "31")));
        app.click(R.id.tab_device);
        tap("Alarm clock");
        app.reach(AlarmActivity.class, WAIT);
        assertTrue(showing("Alarm 1  07:00"));
        tap("Alarm 1");
        app.reach(EditAlarmActivity.class, WAIT);
        assertTrue(((CheckBox) app.find(R.id.checkbox_5)).isChecked());
        assertFalse(((CheckBox) app.find(R.id.checkbox_6)).isChecked());
        ((TimePicker) app.find(R.id.time_picker)).setHour(6);
        ((TimePicker) app.find(R.id.time_picker)).setMinute(30);
        app.click(R.id.repeat_tv);
        app.click(R.id.Saturday_ll);
        app.click(R.id.Sunday_ll);
        app.click(R.id.ok_btn);
        assertTrue(((CheckBox) app.find(R.id.checkbox_7)).isChecked());
        tap(text(R.string.ok));
        app.reach(AlarmActivity.class, WAIT);
        assertTrue(showing("Alarm 1  06:30"));
        tap(text(R.string.add_alarm));
        app.reach(EditAlarmActivity.class, WAIT);
        app.click(R.id.checkbox_1);
        tap(text(R.string.ok));
        app.reach(AlarmActivity.class, WAIT);
        assertEquals(Arrays.asList("alm Alarm 1 open 06:30 127", "alm Alarm 2 open 08:00 1"), taken(watch, 6));
    }

    @Test
    public void twoAlarmsAddedInARowReachTheDeviceUnderTwoNames() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 6, Arrays.asList(record("Alarm 2", "open", "07:00", "0")));
        app.click(R.id.tab_device);
        tap("Alarm clock");
        app.reach(AlarmActivity.class, WAIT);
        assertTrue(showing("Alarm 2  07:00"));
        tap(text(R.string.add_alarm));
        app.reach(EditAlarmActivity.class, WAIT);
        tap(text(R.string.ok));
        app.reach(AlarmActivity.class, WAIT);
        assertTrue(showing("Alarm 3  08:00")); // listed while the device has not taken it
        tap(text(R.string.add_alarm));
        app.reach(EditAlarmActivity.class, WAIT);
        tap(text(R.string.ok));
        app.reach(AlarmActivity.class, WAIT);
        assertEquals(Arrays.asList("alm Alarm 3 open 08:00 0", "alm Alarm 4 open 08:00 0"), taken(watch, 6));
    }

    @Test
    public void setTheVolume() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 9, Arrays.asList(record("3")));
        app.click(R.id.tab_device);
        tap("Volume");
        app.reach(VolumeActivity.class, WAIT);
        SeekBar bar = (SeekBar) app.find(R.id.volume);
        assertTrue(app.runUntil(() -> bar.getProgress() == 3, WAIT));
        // the user drags the bar to its end
        long now = android.os.SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
        assertTrue(app.runUntil(() -> text(R.string.operation_success).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertEquals(Arrays.asList("volume 7"), taken(watch, 9));
    }

    @Test
    public void aCommandForAnOfflineDeviceIsOfferedBySms() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        watch.online = false;
        openFromGrid("Find the phone");
        assertTrue(showing(text(R.string.offline_sms)));
        app.click(android.R.id.button1);
        Intent sms = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertEquals("bindid=" + watch.uid + "&appid=93000",
                new String(java.util.Base64.getDecoder().decode(body.substring("(moon)".length()))));
        // the server keeps the command for the device once it is woken
        assertEquals(Arrays.asList("find"), taken(watch, -1));
    }

    private void openFromGrid(String name) {
        app.click(R.id.tab_device);
        RecyclerView grid = (RecyclerView) shown(R.id.recycler_view); // scrolled to its last functions
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle();
        tap(name);
    }

    @Test
    public void makeTheDeviceCallANumberAndOneOfItsContacts() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 2, Arrays.asList(record("Grandma", "13811110000", "m1")));
        openFromGrid("Make the device call");
        app.reach(CallUpActivity.class, WAIT);
        app.click(R.id.call);
        assertEquals(text(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        app.type(R.id.phone_et, "13944445555");
        app.click(R.id.call);
        app.reach(TihoChatMainActivity.class, WAIT);
        openFromGrid("Make the device call");
        app.reach(CallUpActivity.class, WAIT);
        app.click(R.id.his_contact);
        app.reach(HisContactActivity.class, WAIT);
        assertTrue(showing("Grandma"));
        tap("Grandma");
        app.reach(CallUpActivity.class, WAIT);
        assertEquals(Arrays.asList("call 13944445555", "call 13811110000"), taken(watch, -1));
    }

    @Test
    public void aFenceIsSetFromTheAddressSearchAndReadBack() {
        StandInState.Device watch = signedInWithDevice();
        // a place the user searched before, kept in the search history
        GSPSharedPreferences.getInstance().setGenfenceSearchHistory(Arrays.asList(new com.google.gson.Gson().fromJson(
                "{name:'City Park',address:'1 Park Road',district:'',point:{latitude:22.5,longitude:114.05}}", Tip.class)));
        app.click(R.id.tab_location);
        app.tap(shown(R.id.location_geofence));
        app.reach(GeofenceMapActivity.class, WAIT);
        app.click(R.id.search);
        app.reach(GenfenceSearchActivity.class, WAIT);
        assertTrue(showing("City Park"));
        tap("City Park");
        app.reach(GeofenceMapActivity.class, WAIT);
        tap(text(R.string.ok));
        assertTrue(app.runUntil(() -> text(R.string.operation_success).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertTrue(watch.fenceJson.contains("City Park"));
        app.current().finish();
        app.reach(TihoChatMainActivity.class, WAIT);
        app.tap(shown(R.id.location_geofence));
        MapView map = (MapView) app.reach(GeofenceMapActivity.class, WAIT).findViewById(R.id.map);
        assertTrue(app.runUntil(() -> map.getMap().getCameraPosition().target.latitude == 22.5
                && map.getMap().getCameraPosition().target.longitude == 114.05, WAIT));
    }

    @Test
    public void deleteADeviceSmsAndClearItsCallRecords() throws Exception {
        StandInState.Device watch = signedInWithDevice();
        state.putDeviceData(watch.bindToken, 3, Arrays.asList(record("s1", "13800001111", "Come home"),
                record("s2", "13800002222", "Dinner at six")));
        state.putDeviceData(watch.bindToken, 4, Arrays.asList(record("c1", "13800001111"), record("c2", "13800002222")));
        openFromGrid("SMS and call records");
        app.reach(ClearMessageActivity.class, WAIT);
        assertTrue(showing("13800002222: Dinner at six"));
        tap(text(R.string.delete_contact));
        tap("13800001111: Come home");
        tap(text(R.string.delete_contact));
        assertTrue(app.runUntil(() -> !app.visibleTexts().contains("13800001111: Come home"), WAIT));
        assertTrue(app.visibleTexts().contains("13800002222: Dinner at six"));
        tap(text(R.string.clear_call_records));
        assertTrue(app.runUntil(() -> watch.pendingCommands.containsKey(4), WAIT));
        assertEquals(Arrays.asList("deleteSms s1"), taken(watch, 3));
        assertEquals(Arrays.asList("deleteCalllog c1", "deleteCalllog c2"), taken(watch, 4));
    }

    @Test
    public void deviceMessagesAreReadFromTheMeTabAndTheUnreadDotGoesOff() {
        StandInState.Device watch = state.registerDevice("13800000001", "111111");
        StandInState.Account me = StandInAccounts.create(state, "86", "13900000007", "parent", "secret7");
        StandInAccounts.bind(watch, me, "Kid watch");
        state.addNotice(me.uid, 1, "{content:'Kid watch is at school'}");
        state.addNotice(me.uid, 3, "{content:'Kid watch was bound by Dad'}");
        assertEquals(TihoChatMainActivity.class, app.signIn("parent", "secret7").getClass());
        app.click(R.id.tab_location); // the device's tab asks for new notices
        assertTrue(app.runUntil(() -> GSPSharedPreferences.getInstance().isNeedRed(), WAIT));
        app.click(R.id.tab_setting);
        assertTrue(app.runUntil(() -> shown(R.id.message_tip).getVisibility() == View.VISIBLE, WAIT));
        app.tap(shown(R.id.message));
        app.reach(MessageActivity.class, WAIT);
        assertTrue(showing("Kid watch is at school"));
        assertTrue(app.runUntil(() -> state.notices.stream().allMatch(n -> n.ack), WAIT));
        app.back();
        app.reach(TihoChatMainActivity.class, WAIT);
        assertTrue(app.runUntil(() -> app.current().findViewById(R.id.message_tip).getVisibility() != View.VISIBLE, WAIT));
    }
}
