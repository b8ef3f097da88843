/*
 * Bottom-anchored dialog that lets the user pick the weekdays an alarm repeats on and returns them
 * as a bit mask. Each day check box is stored in a map under its own bit, from Monday 1 up to
 * Sunday 64, and setListener gives each box a listener that sets or clears that bit in
 * RepeatCount. The no-repeat box and the day boxes exclude each other: checking no-repeat unchecks
 * every day, which brings the mask to 0, and checking any day unchecks no-repeat. Callers seed the
 * mask with setRepeatCount after construction and get the final mask through AlarmRepeat when OK
 * is pressed.
 */
package com.lanvinor.tihochat.ui.diaglog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dallenor.core.component.dialog.BaseDialog;

import java.util.HashMap;

import mobi.obreto.gsp.R;

public class RepeatAlarmDialog extends BaseDialog {

    private Button cancel;
    private Button ok;
    private CheckBox Monday; //周一
    private CheckBox Tuesday; //周二
    private CheckBox Wednesday;  //周三
    private CheckBox Thursday;    //周四
    private CheckBox Friday; //周五
    private CheckBox Saturday;  //周六
    private CheckBox Sunday;  //周日
    private CheckBox noRepeat;

    /**
     * Maps each day's bit value to its check box; setListener, clearCheck and setallcheck loop
     * over it, so it holds the seven day boxes and not noRepeat.
     */
    private HashMap<Integer, CheckBox> checkBoxHashMap;

    /**
     * Current weekday mask, bit 0 for Monday up to bit 6 for Sunday; for example Monday plus
     * Friday gives 1 | 16 = 17.
     */
    private int RepeatCount;
    private Context context;

    private AlarmRepeat alarmRepeatListener;


    /**
     * Receives the mask held when OK is pressed; 0 means no day is selected.
     */
    public interface AlarmRepeat {
        void onRepeatResult(int repeat);
    }

    public void setOnClickListener(AlarmRepeat alarmRepeatListener) {
        this.alarmRepeatListener = alarmRepeatListener;
    }

    public RepeatAlarmDialog(Context context) {
        this(context, R.style.Dialog);
    }

    /**
     * init runs inside the constructor, so views and listeners exist before any caller can reach
     * setRepeatCount.
     */
    public RepeatAlarmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pins the window to the bottom of the screen, full width and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        checkBoxHashMap = new HashMap<Integer, CheckBox>();
        this.setContentView(R.layout.dialog_repeat_alarm);
        // The key is the day's bit in the mask, and the listener added in setListener ORs in or
        // clears exactly this value.
        checkBoxHashMap.put(1, Monday = (CheckBox) this.findViewById(R.id.Monday));
        checkBoxHashMap.put(2, Tuesday = (CheckBox) this.findViewById(R.id.Tuesday));
        checkBoxHashMap.put(4, Wednesday = (CheckBox) this.findViewById(R.id.Wednesday));
        checkBoxHashMap.put(8, Thursday = (CheckBox) this.findViewById(R.id.Thursday));
        checkBoxHashMap.put(16, Friday = (CheckBox) this.findViewById(R.id.Friday));
        checkBoxHashMap.put(32, Saturday = (CheckBox) this.findViewById(R.id.Saturday));
        checkBoxHashMap.put(64, Sunday = (CheckBox) this.findViewById(R.id.Sunday));

        // Tapping the whole row toggles its box, which fires the same checked-change listener as
        // tapping the box itself.
        this.findViewById(R.id.Monday_ll).setOnClickListener(view -> {
            Monday.toggle();
        });
        this.findViewById(R.id.Tuesday_ll).setOnClickListener(view -> {
            Tuesday.toggle();
        });
        this.findViewById(R.id.Wednesday_ll).setOnClickListener(view -> {
            Wednesday.toggle();
        });
        this.findViewById(R.id.Thursday_ll).setOnClickListener(view -> {
            Thursday.toggle();
        });
        this.findViewById(R.id.Friday_ll).setOnClickListener(view -> {
            Friday.toggle();
        });
        this.findViewById(R.id.Saturday_ll).setOnClickListener(view -> {
            Saturday.toggle();
        });
        this.findViewById(R.id.Sunday_ll).setOnClickListener(view -> {
            Sunday.toggle();
        });
        this.findViewById(R.id.Monday_ll).setOnClickListener(view -> {
            Monday.toggle();
        });

        noRepeat = (CheckBox) this.findViewById(R.id.No_repeat);
        // Checking no-repeat unchecks every day box, and their listeners clear each bit, leaving
        // RepeatCount at 0.
        noRepeat.setOnCheckedChangeListener((cb, checked) -> {
            if (checked) {
                clearCheck();
            }
        });

        cancel = (Button) this.findViewById(R.id.cancel_btn);
        ok = (Button) this.findViewById(R.id.ok_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking the boxes before dismiss drops the selection, and through the
                // listeners it also returns RepeatCount to 0.
                clearCheck();
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask is reported before clearCheck, because clearCheck drives RepeatCount
                // back to 0 through the listeners.
                if (alarmRepeatListener != null) {
                    alarmRepeatListener.onRepeatResult(RepeatCount);
                }
                clearCheck();
                dismiss();
            }
        });

        // Must run after noRepeat is assigned, since each day listener unchecks noRepeat.
        setListener();


    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setListener() {
        for (Integer key : checkBoxHashMap.keySet()) {
            checkBoxHashMap.get(key).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking a day sets its bit and unchecks no-repeat; unchecking clears
                        // only that bit, so a mask of 17 with Friday cleared becomes 17 & ~16 = 1.
                        RepeatCount |= key;
                        noRepeat.setChecked(false);
                    } else {
                        RepeatCount &= ~key;
                    }
                    Log.d("wlf", "onCheckedChanged: " + Integer.toBinaryString(RepeatCount));
                }
            });

        }
    }

    private void clearCheck() {
        for (Integer key : checkBoxHashMap.keySet()) {
            checkBoxHashMap.get(key).setChecked(false);
        }
    }

    private void setallcheck() {
        for (Integer key : checkBoxHashMap.keySet()) {
            checkBoxHashMap.get(key).setChecked(true);
        }
    }


    int x = 1;

    /**
     * Seeds the boxes from a stored mask. Each set bit checks its day box, whose listener ORs the
     * same bit back in, so the mask stays as given. A mask of 0 checks no-repeat instead. Boxes
     * whose bits are 0 are not touched, so they keep whatever state they already had.
     */
    public void setRepeatCount(int RepeatCount) {
        this.RepeatCount = RepeatCount;
        if (RepeatCount == 0) {
            noRepeat.setChecked(true);
        } else if (RepeatCount == 0x1111111) {
            setallcheck();
        } else {
            // For example a mask of 0b100101 = 37 checks Monday (1), Wednesday (4) and Saturday
            // (32).
            if ((RepeatCount & 0b1) > 0) {
                Monday.setChecked(true);
            }
            if ((RepeatCount & 0b10) > 0) {
                Tuesday.setChecked(true);
            }
            if ((RepeatCount & 0b100) > 0) {
                Wednesday.setChecked(true);
            }
            if ((RepeatCount & 0b1000) > 0) {
                Thursday.setChecked(true);
            }
            if ((RepeatCount & 0b10000) > 0) {
                Friday.setChecked(true);
            }
            if ((RepeatCount & 0b100000) > 0) {
                Saturday.setChecked(true);
            }
            if ((RepeatCount & 0b1000000) > 0) {
                Sunday.setChecked(true);
            }
        }
    }
}
