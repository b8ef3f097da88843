package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvemex.adlibrary.view.CloseView;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.activity.AppSettingsActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.EditProfileNickNameActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.activity.location.FootprintActivity;
import com.lanvinor.tihochat.ui.activity.location.UploadSettingActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.ui.activity.AboutActivity;
import mobi.obreto.gsp.ui.activity.CityActivity;
import mobi.obreto.gsp.ui.activity.CountryActivity;
import mobi.obreto.gsp.ui.activity.FirstSettingActivity;
import mobi.obreto.gsp.ui.activity.ScreenShotsActivity;
import mobi.obreto.gsp.ui.activity.SettingsActivity;
import mobi.obreto.gsp.ui.activity.SigActivity;
import standin.server.AdServer;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** The own ads', about and profile jobs from the launcher, through the real screens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ProfileAndAdsTest {
    private static final int WAIT = 30;
    // OperateType values of the ad library's reports
    private static final Integer SHOW = 4, CLICK = 3;
    private final AppRun app = new AppRun();
    private final StandInState state = AppRun.servers().state();
    private final AdServer ads = AppRun.servers().ads();

    @After
    public void stop() {
        app.stop();
    }

    /** A small PNG picture, as an ad image. */
    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** An own-image ad put on the ad server (before the app fetches its ad config) for the position. */
    private AdServer.Config ownAd(String position, int tid) throws IOException {
        ads.addImage(tid, "ads/" + position + ".png", png(), "http://ad.example/" + position);
        return ads.configure(new AdServer.Config(position, tid));
    }


    /** Signs in from the launcher and opens the Me tab. */
    private Activity meTab(String userName, String password) {
        Activity main = app.signIn(userName, password);
        app.click(R.id.tab_setting);
        assertTrue(app.runUntil(() -> main.findViewById(R.id.user_info) != null && main.findViewById(R.id.user_info).isShown(), WAIT));
        return main;
    }

    /** A tap on the row of the list (in the top screen or its dialog) that shows the text, once the list holds it. */
    private void pick(int listId, String text) {
        ListView list = (ListView) app.find(listId);
        assertTrue(text, app.runUntil(() -> row(list, text) >= 0, WAIT));
        int i = row(list, text);
        list.setSelection(i); // scrolled to, as a user would
        app.runUntil(() -> list.getChildAt(i - list.getFirstVisiblePosition()) != null, WAIT);
        app.tap(list.getChildAt(i - list.getFirstVisiblePosition()));
        app.runUntil(() -> false, 1);
    }

    private static int row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    private String text(int id) {
        if (RuntimeEnvironment.getApplication().getResources().getResourceTypeName(id).equals("string")) {
            return RuntimeEnvironment.getApplication().getString(id);
        }
        return ((TextView) app.find(id)).getText().toString();
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE && view.isShown();
    }

    @Test
    public void theSplashShowsTheOwnAdWithItsSkipCountdownThenGoesOn() throws IOException {
        ownAd("splash", 7).countDownTime = 3;
        StandInAccounts.create(state, "86", "13900001701", "ad_one", "secret1");
        app.signIn("ad_one", "secret1").finish(); // the first start asks for the agreement and shows no ad
        MoonAdLayout ad = app.launch().findViewById(R.id.moon_ad_layout);
        assertTrue(app.runUntil(() -> ads.reports("splash").contains(SHOW), WAIT));
        assertTrue(shown(ad.getIvAd()));
        assertTrue(ad.getTvClose().getText().toString(), ad.getTvClose().getText().toString().matches("Skip \\d+s|Skip"));
        app.tap(ad.getIvAd());
        assertTrue(app.runUntil(() -> ads.reports("splash").contains(CLICK), WAIT));
        assertEquals(TihoChatMainActivity.class, app.reach(TihoChatMainActivity.class, WAIT).getClass());
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void theMainScreenShowsTheFrequencyInterstitialAndReportsShowAndClick() throws IOException {
        ownAd("frequency_interstitial", 8);
        StandInAccounts.create(state, "86", "13900001702", "ad_two", "secret2");
        Activity main = app.signIn("ad_two", "secret2");
        MoonAdLayout ad = main.findViewById(R.id.moon_ad_layout);
        assertTrue(app.runUntil(() -> ads.reports("frequency_interstitial").contains(SHOW), WAIT));
        assertTrue(shown(ad.getIvRoundAd()));
        app.tap(ad.getIvRoundAd());
        assertTrue(app.runUntil(() -> ads.reports("frequency_interstitial").contains(CLICK), WAIT));
        // each report is its own request: the earlier ones may arrive after the click's
        assertTrue(app.runUntil(() -> ads.reports("frequency_interstitial").containsAll(Arrays.asList(6, 1, 2, 4, 3)), WAIT));
    }

    /** A tap on the banner's picture once it shows (its screen reloads it on return). */
    private void tapBanner(MoonAdLayout ad) {
        ImageView picture = ad.getVp().getChildAt(0).findViewById(com.calvemex.adlibrary.R.id.image_view);
        assertTrue(app.runUntil(() -> picture.getDrawable() != null, WAIT));
        app.tap(picture);
    }

    @Test
    public void theMeTabShowsTheOwnBannerAndReportsItsShowOnReturnAndItsClick() throws IOException {
        ownAd("my_banner", 9);
        StandInAccounts.create(state, "86", "13900001703", "ad_three", "secret3");
        Activity main = meTab("ad_three", "secret3");
        MoonAdLayout ad = main.findViewById(R.id.user_info).getRootView().findViewById(R.id.moon_ad_layout);
        assertTrue(app.runUntil(() -> ads.reports("my_banner").contains(2) && shown(ad.getVp()), WAIT));
        app.click(R.id.settings); // another screen, and back to the Me tab: the own banner counts as shown
        app.back();
        assertTrue(app.runUntil(() -> ads.reports("my_banner").contains(SHOW), WAIT));
        tapBanner(ad);
        assertTrue(app.runUntil(() -> ads.reports("my_banner").contains(CLICK), WAIT));
    }

    @Test
    public void aFriendsDetailsShowTheOwnBannerAndReportItsShowOnReturnAndItsClick() throws IOException {
        ownAd("details_banner", 10);
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001711", "ad_four", "secret11");
        StandInAccounts.befriend(me, StandInAccounts.create(state, "86", "13900001712", "Carol", "secret12"));
        app.signIn("ad_four", "secret11");
        app.click(R.id.tab_contact);
        assertTrue(app.runUntil(() -> app.visibleTexts().contains("Carol"), WAIT));
        app.clickText("Carol");
        MoonAdLayout ad = app.reach(ContactDetailsActivity.class, WAIT).findViewById(R.id.moon_ad_layout);
        assertTrue(app.runUntil(() -> ads.reports("details_banner").contains(2) && shown(ad.getVp()), WAIT));
        app.click(R.id.avatar); // the friend's avatar, large, and back
        app.reach(ScreenShotsActivity.class, WAIT);
        app.back();
        assertTrue(app.runUntil(() -> ads.reports("details_banner").contains(SHOW), WAIT));
        tapBanner(ad);
        assertTrue(app.runUntil(() -> ads.reports("details_banner").contains(CLICK), WAIT));
    }

    /** Signed in with a device bound, on its location tab. */
    private void locationTabWithDevice(String phone, String userName) {
        StandInState.Device watch = state.registerDevice("138" + phone.substring(3), "111111");
        StandInAccounts.bind(watch, StandInAccounts.create(state, "86", phone, userName, "secret1"), "Kid watch");
        app.signIn(userName, "secret1");
        assertTrue(app.screen(), app.runUntil(() -> watch.bindToken.equals(GSPSharedPreferences.getInstance().getBindToken()), WAIT));
        app.click(R.id.tab_location);
    }

    /** The own interstitial of the position shows on the screen, reports its show and, tapped, its click. */
    private void interstitialShowsAndReports(String position) {
        MoonAdLayout ad = app.current().findViewById(R.id.moon_ad_layout);
        assertTrue(app.runUntil(() -> ads.reports(position).contains(SHOW), WAIT));
        assertTrue(shown(ad.getIvRoundAd()));
        app.tap(ad.getIvRoundAd());
        assertTrue(app.runUntil(() -> ads.reports(position).contains(CLICK), WAIT));
    }

    @Test
    public void theFootprintShowsItsInterstitialAndReportsShowAndClick() throws IOException {
        ownAd("footmark_interstitial", 11);
        locationTabWithDevice("13900001713", "parent_one");
        app.click(R.id.location_footprint);
        app.reach(FootprintActivity.class, WAIT);
        interstitialShowsAndReports("footmark_interstitial");
    }

    @Test
    public void theUploadSettingsShowTheirInterstitialAndReportShowAndClick() throws IOException {
        ownAd("location_interstitial", 12);
        locationTabWithDevice("13900001714", "parent_two");
        app.click(R.id.location_uploadset); // the binder is the device's admin
        app.reach(UploadSettingActivity.class, WAIT);
        interstitialShowsAndReports("location_interstitial");
    }

    /** The own interstitial of the position on the top screen shows its close view and goes, with its back and
     * close view: by a tap on the close view once its countdown has ended, or by itself after its time. */
    private void interstitialCloses(String position, boolean byTap) {
        Activity screen = app.current();
        MoonAdLayout ad = screen.findViewById(R.id.moon_ad_layout);
        CloseView close = screen.findViewById(R.id.close_view);
        assertTrue(app.runUntil(() -> ads.reports(position).contains(SHOW), WAIT));
        assertTrue(shown(ad) && shown(close));
        if (byTap) {
            assertTrue(app.runUntil(() -> !shown(close.getTvClose()), WAIT)); // its countdown ends, the ad stays
            assertTrue(shown(ad));
            app.tap(close);
        }
        assertTrue(app.runUntil(() -> !shown(ad) && !shown(close) && !shown(screen.findViewById(R.id.ad_back)), WAIT));
    }

    @Test
    public void theMainScreensAndUploadSettingsInterstitialsCloseByATapOnTheirCloseView() throws IOException {
        ownAd("frequency_interstitial", 13).countDownAutoClose = 1; // closeable, not by itself
        ownAd("location_interstitial", 14).countDownAutoClose = 1;
        locationTabWithDevice("13900001715", "parent_three");
        interstitialCloses("frequency_interstitial", true);
        app.click(R.id.location_uploadset); // the tab under the ad takes the next tap
        app.reach(UploadSettingActivity.class, WAIT);
        interstitialCloses("location_interstitial", true);
        app.click(R.id.upload_time_30);
        assertTrue(((RadioButton) app.find(R.id.upload_time_30)).isChecked());
    }

    @Test
    public void theMainScreensAndUploadSettingsInterstitialsCloseByThemselvesAfterTheirTime() throws IOException {
        ownAd("frequency_interstitial", 15); // countDownAutoClose 0: gone after its countDownTime
        ownAd("location_interstitial", 16);
        locationTabWithDevice("13900001716", "parent_four");
        interstitialCloses("frequency_interstitial", false);
        app.click(R.id.location_uploadset);
        app.reach(UploadSettingActivity.class, WAIT);
        interstitialCloses("location_interstitial", false);
    }

    @Test
    public void aboutOffersTheNewerVersionAndDownloadsItsPackage() throws Exception {
        byte[] apk = "the 2.0 package".getBytes(StandardCharsets.UTF_8);
        AppRun.servers().updates().release(2, "2.0", apk);
        StandInAccounts.create(state, "86", "13900001704", "about_one", "secret4");
        meTab("about_one", "secret4");
        app.click(R.id.versionUpdate);
        app.reach(AboutActivity.class, WAIT);
        assertEquals("V1.0", text(R.id.version_tx));
        assertTrue(app.runUntil(() -> app.find(R.id.update_btn).isShown(), WAIT));
        app.click(R.id.update_btn);
        File saved = new File(PathUtils.rootPath + "update.apk");
        assertTrue(app.runUntil(() -> saved.length() == apk.length, WAIT));
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aboutOffersNoUpdateWhenTheInstalledVersionIsTheNewest() {
        AppRun.servers().updates().release(1, "1.0", new byte[] {1});
        StandInAccounts.create(state, "86", "13900001705", "about_two", "secret5");
        meTab("about_two", "secret5");
        app.click(R.id.versionUpdate);
        app.reach(AboutActivity.class, WAIT);
        assertTrue(app.runUntil(() -> !app.find(R.id.progress_pb).isShown(), WAIT));
        assertFalse(app.find(R.id.update_btn).isShown());
        assertFalse(GSPSharedPreferences.getInstance().isNeedUpdate());
    }

    @Test
    public void aPickedCountryAndCityBecomeTheProfilesRegion() {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001706", "region_one", "secret6");
        meTab("region_one", "secret6");
        app.click(R.id.user_info);
        app.reach(SettingsActivity.class, WAIT);
        app.click(R.id.location_ll);
        app.reach(CountryActivity.class, WAIT);
        // where the stand-in places the caller ("CN_Beijing"), by the country list's codes
        assertTrue(app.runUntil(() -> "China-Beijing".equals(text(R.id.location_tv)), WAIT));
        pick(R.id.country_lv, "Japan");
        app.reach(CityActivity.class, WAIT);
        pick(R.id.city_lv, "Osaka");
        app.reach(SettingsActivity.class, WAIT);
        assertTrue(app.runUntil(() -> "Japan-Osaka".equals(me.loc) && "Japan-Osaka".equals(text(R.id.location_tv)), WAIT));
        assertEquals("Japan-Osaka", text(R.id.location_tv));
    }

    @Test
    public void aNewNicknameAndSignatureReachTheServerAndShowAndEmptyOnesAreRefused() {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001707", "nick_one", "secret7");
        meTab("nick_one", "secret7");
        app.click(R.id.user_info);
        app.reach(SettingsActivity.class, WAIT);
        app.click(R.id.nick_ll);
        app.reach(EditProfileNickNameActivity.class, WAIT);
        app.type(R.id.edit_text, "");
        app.click(R.id.done); // refused: the done action is off while the name is empty
        assertEquals(EditProfileNickNameActivity.class, app.current().getClass());
        app.type(R.id.edit_text, "Nick Seventeen");
        app.click(R.id.done);
        app.reach(SettingsActivity.class, WAIT);
        // the screen shows the new value again once the server's answer is back (its resume showed the old one)
        assertTrue(app.runUntil(() -> "Nick Seventeen".equals(me.nick) && "Nick Seventeen".equals(text(R.id.nick_tv)), WAIT));
        assertEquals("Nick Seventeen", text(R.id.nick_tv));

        app.click(R.id.sig_ll);
        app.reach(SigActivity.class, WAIT);
        app.type(R.id.sig_et, "");
        app.click(R.id.post_bt); // refused: nothing to post
        assertEquals(SigActivity.class, app.current().getClass());
        app.type(R.id.sig_et, "Out and about");
        app.click(R.id.post_bt);
        app.reach(SettingsActivity.class, WAIT);
        assertTrue(app.runUntil(() -> "Out and about".equals(me.sig) && "Out and about".equals(text(R.id.sig_tv)), WAIT));
        assertEquals("Out and about", text(R.id.sig_tv));
    }

    @Test
    public void thePushSettingsShowTheMakersGuideWhoseRowsOpenItsSettingsScreens() {
        ShadowBuild.setManufacturer("Xiaomi");
        StandInAccounts.create(state, "86", "13900001708", "setup_one", "secret8");
        meTab("setup_one", "secret8");
        app.click(R.id.settings);
        app.reach(AppSettingsActivity.class, WAIT);
        app.click(R.id.push_setup);
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.xiaomi_1_1)), WAIT));
        app.click(R.id.set_btn); // the autostart screen of MIUI's security center
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity",
                app.outside.get(app.outside.size() - 1).getComponent().getClassName());
        app.click(R.id.complete);
        assertTrue(app.runUntil(() -> app.visibleTexts().contains(text(R.string.xiaomi_2_1)), WAIT));
        app.click(R.id.set_btn); // MIUI's battery saver
        assertEquals("miui.intent.action.POWER_MANAGER", app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void aPickedPictureIsUploadedAndShowsAsTheNewAvatar() throws IOException {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001709", "avatar_one", "secret9");
        meTab("avatar_one", "secret9");
        app.click(R.id.user_info);
        Activity settings = app.reach(SettingsActivity.class, WAIT);
        app.click(R.id.avatar_ll);
        pick(R.id.dialog_lv, text(R.string.attach_picture));
        Intent gallery = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File(settings.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), png());
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the picture, scaled as the code scales it, is on the file server and is the profile's icon
        assertTrue(app.runUntil(() -> !me.icon.isEmpty() && state.files.containsKey(me.icon.substring(me.icon.indexOf("/files/"))), WAIT));
        // the loading dialog closes on the new picture (the default avatar is a bitmap too)
        assertTrue(app.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && ((ImageView) app.find(R.id.avatar_iv)).getDrawable() instanceof BitmapDrawable, WAIT));
        app.click(R.id.avatar_iv); // the avatar, large
        assertEquals(ScreenShotsActivity.class, app.reach(ScreenShotsActivity.class, WAIT).getClass());
    }

    @Test
    public void aUserWithoutUserNameSetsOneAndAPasswordInTheFirstSetting() {
        StandInState.Account me = StandInAccounts.create(state, "86", "13900001710", "", "secret10");
        meTab("86-13900001710", "secret10");
        app.click(R.id.user_info);
        app.reach(SettingsActivity.class, WAIT);
        app.click(R.id.username_ll);
        app.reach(FirstSettingActivity.class, WAIT);
        app.type(R.id.username_et, "1st"); // refused: not a user name
        app.type(R.id.new_et, "secret17");
        app.click(R.id.submit_btn);
        assertEquals(FirstSettingActivity.class, app.current().getClass());
        app.type(R.id.username_et, "first_seventeen");
        app.click(R.id.submit_btn);
        assertEquals(SettingsActivity.class, app.reach(SettingsActivity.class, WAIT).getClass());
        assertEquals("first_seventeen", me.userName);
        assertEquals("secret17", me.password);
    }
}
