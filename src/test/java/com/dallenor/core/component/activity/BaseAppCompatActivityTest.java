package com.dallenor.core.component.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens post their results to getHandler(); a screen already destroyed must not handle them any more. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    public static class Screen extends BaseAppCompatActivity {
        final List<Integer> handled = new ArrayList<>();

        @Override
        protected void handleMessage(Message msg) {
            handled.add(msg.what);
        }
    }

    @Test
    public void messagesReachHandleMessageUntilTheActivityIsDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        Screen screen = controller.get();
        screen.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.create().start().resume();
        screen.getHandler().sendEmptyMessage(74);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(74), screen.handled);

        screen.getHandler().sendEmptyMessage(75); // e.g. a network reply arriving while the screen closes
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(74), screen.handled);
    }
}
