package com.calvemex.adlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calvemex.adlibrary.MMKVManageAd;
import com.calvemex.adlibrary.view.MoonAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The footprint interstitial's frequency rule: a daily cap that the app's start clears on a new day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdTestSupport.TestAdApp.class)
public class InterstitialAdUtilTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private AdTestSupport.RecordingCallback show(int frequency, int showInterval, int limit) {
        MMKVManageAd.INSTANCE.setAdConfigList(AdTestSupport.configs(
                AdTestSupport.config("footmark_interstitial", 1, frequency, showInterval, limit)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.RecordingCallback callback = new AdTestSupport.RecordingCallback();
        InterstitialAdUtil util = new InterstitialAdUtil();
        util.setManager(AdTestSupport.netManager(activity));
        util.initAd(activity, "footprint_placement", callback, new MoonAdLayout(activity), "footmark_interstitial");
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    private void restartAppAfter(long lastAdTime) {
        MMKVManageAd.INSTANCE.setLastAdTime(lastAdTime);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void dailyCapReachedTodayGoesOnWithoutLoading() {
        MMKVManageAd.INSTANCE.setFootprintInterstitialAdTimes(2);
        restartAppAfter(System.currentTimeMillis());

        AdTestSupport.RecordingCallback callback = show(1, 0, 2);
        assertEquals(0, callback.loads);
        assertEquals(1, callback.goToNext);
        assertEquals(2, MMKVManageAd.INSTANCE.getFootprintInterstitialAdTimes());
    }

    @Test
    public void aNewDayClearsTheCapAndTheAdIsRequestedAgain() {
        MMKVManageAd.INSTANCE.setFootprintInterstitialAdTimes(2);
        restartAppAfter(System.currentTimeMillis() - DAY);
        assertEquals(0, MMKVManageAd.INSTANCE.getFootprintInterstitialAdTimes());

        AdTestSupport.RecordingCallback callback = show(1, 0, 2);
        assertEquals(1, callback.loads);
        assertEquals(1, callback.goToNext);
    }

    @Test
    public void everyNthTimeRuleCountsTheSkippedTimes() {
        MMKVManageAd.INSTANCE.setFootprintInterstitialAdIntervalTimes(0);

        AdTestSupport.RecordingCallback callback = show(3, 2, 5);
        assertEquals(0, callback.loads);
        assertEquals(1, callback.goToNext);
        assertEquals(1, MMKVManageAd.INSTANCE.getFootprintInterstitialAdIntervalTimes());
    }
}
