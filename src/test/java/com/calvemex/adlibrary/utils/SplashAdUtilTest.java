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
import org.robolectric.annotation.Config;

/** The splash screen's ad: TopOn has no ad, so the app goes on to its next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdTestSupport.TestAdApp.class)
public class SplashAdUtilTest {

    @Test
    public void topOnNoFillGoesOnToTheNextScreen() {
        MMKVManageAd.INSTANCE.setAdConfigList(AdTestSupport.configs(AdTestSupport.config("splash", 1, 1, 0, 3)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.RecordingCallback callback = new AdTestSupport.RecordingCallback();
        SplashAdUtil util = new SplashAdUtil();
        util.setManager(AdTestSupport.netManager(activity));

        util.initAd(activity, "splash_placement", 5000, callback, new MoonAdLayout(activity));
        assertEquals(1, callback.loads);
        assertEquals(0, callback.goToNext);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callback.goToNext);
        assertEquals(0, MMKVManageAd.INSTANCE.getSplashAdTimes());
    }
}
