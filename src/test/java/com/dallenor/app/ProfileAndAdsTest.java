package com.dallenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvemex.adlibrary.view.MoonAdLayout;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mobi.obreto.gsp.R;
import standin.server.AdServer;
import standin.server.StandInAccounts;
import standin.server.StandInState;

/** Issue 17's jobs from the launcher, through the real screens, against the stand-ins: own ads, about, profile. */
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
        AppRun.servers().stop();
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
        ad.getIvAd().performClick();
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
        ad.getIvRoundAd().performClick();
        assertTrue(app.runUntil(() -> ads.reports("frequency_interstitial").contains(CLICK), WAIT));
        assertTrue(ads.reports("frequency_interstitial").containsAll(Arrays.asList(6, 1, 2, 4, 3)));
    }
}
