package com.lanvinor.tihochat.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calvemex.adlibrary.AdApp;
import com.dallenor.app.StandInApp;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.component.application.DaggerApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dallenor.app.AppRun;

/** The app's own Application started under Robolectric runs its whole chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ApplicationChainTest {

    @After
    public void stopServers() {
        new AppRun().stop();
    }

    @Test
    public void chainBuildsGraphsInjectsAdAppAndInitialisesPush() {
        AdApp app = (AdApp) RuntimeEnvironment.getApplication();

        assertNotNull(DaggerApplication.getAppComponent());
        assertNotNull(DaggerApplication.getPushComponent());
        assertNotNull(app.getNetManager());
        assertSame(app, DallenorApplication.getInstance());
        // initPush: the auth, heart-beat, connection and message managers each listen to the one push client
        AbstractPushClient client = DaggerApplication.getPushComponent().getPushClient();
        java.util.Set<String> listeners = new java.util.HashSet<>();
        for (Object l : client.getList()) listeners.add(l.getClass().getSimpleName());
        assertTrue(listeners.toString(), listeners.containsAll(java.util.Arrays.asList("AuthManagerListener",
                "ConnectionManagerListener", "MessageManagerListener")));
        assertTrue(listeners.toString(), listeners.size() >= 4);
    }
}
