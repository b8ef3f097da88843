package com.dallenor.core.common.push.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallenor.app.AppRun;
import com.dallenor.app.StandInApp;
import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.impl.SimplePushListener;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.concurrent.atomic.AtomicInteger;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chat client's reconnect rules (ConnectionManager with the push graph's AuthManager and PushClient) against the
 * stand-in chat server on 127.0.0.1, which refuses a token it never issued and closes the connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ConnectionManagerTest {

    @After
    public void stopServers() {
        new AppRun().stop();
    }

    @Test
    public void refusedAuthReconnectsUntilTheRetryLimit() throws Exception {
        new AppRun();
        GSPSharedPreferences.getInstance().setUid("10001");
        GSPSharedPreferences.getInstance().setToken("never-issued");
        AbstractPushClient client = DaggerApplication.getPushComponent().getPushClient();
        AtomicInteger attempts = new AtomicInteger();
        client.addPushListener(new SimplePushListener() {
            @Override
            public void onConnecting() {
                attempts.incrementAndGet();
            }
        });

        DaggerApplication.getPushComponent().getConnectionManager().connect();

        // each refusal closes the connection and the manager connects again, until more than MAX_COUNT (3)
        // connects since the last successful auth: then it closes instead of connecting (a round takes ~2 s)
        int seen = -1;
        for (int i = 0; i < 10 && seen != attempts.get(); i++) {
            seen = attempts.get();
            Thread.sleep(5000);
        }
        assertEquals(seen, attempts.get());
        assertTrue("attempts " + seen, seen >= 4);
        assertFalse(client.isOpen());
        assertEquals(IAuthManager.Status.UnAuth, DaggerApplication.getPushComponent().getAuthManager().getStatus());
    }
}
