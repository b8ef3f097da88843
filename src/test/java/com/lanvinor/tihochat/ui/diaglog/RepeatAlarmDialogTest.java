package com.lanvinor.tihochat.ui.diaglog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dallenor.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;

/** An alarm's repeat days as the device takes them: one bit a day, Monday = 1 ... Sunday = 64; "once" is 0. */
@RunWith(RobolectricTestRunner.class)
public class RepeatAlarmDialogTest {

    @Test
    public void tappedDaysGiveTheirBitsAndOnceClearsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RepeatAlarmDialog dialog = new RepeatAlarmDialog(activity);
        final List<Integer> results = new ArrayList<>();
        dialog.setOnClickListener(results::add);
        dialog.show();
        AppRun finger = new AppRun();
        finger.runUntil(dialog::isShowing, 1); // laid out

        finger.tap(dialog.findViewById(R.id.Monday_ll));
        finger.tap(dialog.findViewById(R.id.Wednesday_ll));
        finger.tap(dialog.findViewById(R.id.Sunday_ll));
        finger.tap(dialog.findViewById(R.id.Wednesday_ll));
        finger.tap(dialog.findViewById(R.id.ok_btn));
        assertEquals(1 | 64, (int) results.get(0));

        dialog.setRepeatCount(0b0011111);
        dialog.show();
        finger.runUntil(dialog::isShowing, 1);
        finger.tap(dialog.findViewById(R.id.No_repeat));
        finger.tap(dialog.findViewById(R.id.ok_btn));
        assertEquals(0, (int) results.get(1));
    }
}
