package com.vallavan.support.multidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up step the splash screen waits for: initialisers run, then the completion callbacks on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class InstallMultiDexManagerTest {

    @Test
    public void initializersRunBeforeCompletionCallbacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> steps = Collections.synchronizedList(new ArrayList<>());
        InstallMultiDexManager manager = new InstallMultiDexManager(context);
        manager.addInitializeCallback(c -> steps.add("init on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "worker")));
        manager.addInstallCompleteCallback(c -> steps.add("complete on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "worker")));

        manager.installMultiDex();
        for (int i = 0; i < 100 && !manager.isCompleted(); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(manager.isCompleted());
        assertEquals(List.of("init on worker", "complete on main"), steps);
    }
}
