package com.dallenor.app;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command (not a test; surefire runs it only when named):
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 * starts the stand-in servers, then the app from its launcher (the Application chain, then SplashActivity), lets
 * it run for -Dstart.seconds (default 10) and prints the screen it reached: the activity and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class StartApp {

    @After
    public void stopServers() {
        AppRun.servers().stop();
    }

    @Test
    public void start() {
        AppRun app = new AppRun();
        System.out.println("[start] stand-in servers: HTTP API " + AppRun.servers().baseUrl() + ", chat 127.0.0.1:"
                + AppRun.servers().chatPort());
        app.launch();
        app.runUntil(() -> false, Integer.getInteger("start.seconds", 10));
        System.out.println("[start] screen reached: " + app.screen());
    }
}
