package com.lanvinor.tihochat.ui.activity.alarm;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.AlarmEntity;
import com.lanvinor.tihochat.ui.diaglog.RepeatAlarmDialog;
import com.lanvinor.tihochat.ui.model.alarm.EditAlarmViewModel;

import java.util.Locale;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityEditAlarmBinding;

/**
 * 编辑闹钟: an alarm of the device (or a new one, named after the ones it has): its time, on/off and the days it
 * repeats (checkbox1-7 = Monday-Sunday, the bits RepeatAlarmDialog gives), sent by EditAlarmViewModel.editAlarm.
 */
public class EditAlarmActivity extends ToolBarActivity<ActivityEditAlarmBinding> {
    private EditAlarmViewModel viewModel;
    private AlarmEntity alarm;
    private CheckBox[] days;

    /** @param alarm the alarm to change, or null for a new one named after @param count ("Alarm count + 1") */
    public static void actionEditAlarm(Activity activity, AlarmEntity alarm, int count) {
        Intent intent = new Intent(activity, EditAlarmActivity.class);
        if (alarm == null) {
            intent.putExtra("name", activity.getString(R.string.alarm_name, count + 1)).putExtra("time", "08:00")
                    .putExtra("state", 1).putExtra("repeat", "0");
        } else {
            intent.putExtra("name", alarm.getAlarmName()).putExtra("time", alarm.getTime())
                    .putExtra("state", alarm.getState()).putExtra("repeat", alarm.getRepeatCount());
        }
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_alarm;
    }

    @Override
    public void initContentView() {
        viewModel = ViewModelProviders.of(this).get(EditAlarmViewModel.class);
        alarm = new AlarmEntity();
        alarm.setAlarmName(getIntent().getStringExtra("name"));
        alarm.setTime(getIntent().getStringExtra("time"));
        alarm.setState(getIntent().getIntExtra("state", 1));
        binding.setAlarm(alarm);
        setTitle(alarm.getAlarmName());
        String[] time = alarm.getTime().split(":");
        binding.timePicker.setIs24HourView(true);
        binding.timePicker.setHour(Integer.parseInt(time[0].trim()));
        binding.timePicker.setMinute(Integer.parseInt(time[1].trim()));
        binding.toggleSwitch.setChecked(alarm.getState() == 1);
        days = new CheckBox[]{binding.checkbox1, binding.checkbox2, binding.checkbox3, binding.checkbox4,
                binding.checkbox5, binding.checkbox6, binding.checkbox7};
        String[] names = getResources().getStringArray(R.array.week_days);
        for (int i = 0; i < days.length; i++) {
            days[i].setText(names[i]);
        }
        showRepeat(parseRepeat(getIntent().getStringExtra("repeat")));
        final RepeatAlarmDialog repeatDialog = new RepeatAlarmDialog(this);
        repeatDialog.setOnClickListener(new RepeatAlarmDialog.AlarmRepeat() {
            @Override
            public void onRepeatResult(int repeat) {
                showRepeat(repeat);
            }
        });
        binding.repeatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatDialog.setRepeatCount(repeat());
                repeatDialog.show();
            }
        });
    }

    private static int parseRepeat(String repeat) {
        try {
            return Integer.parseInt(repeat);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showRepeat(int repeat) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            days[i].setChecked((repeat & (1 << i)) != 0);
            if (days[i].isChecked()) {
                text.append(text.length() == 0 ? "" : " ").append(days[i].getText());
            }
        }
        binding.repeatTv.setText(repeat == 0 ? getString(R.string.no_repeat) : text.toString());
    }

    private int repeat() {
        int repeat = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i].isChecked()) {
                repeat |= 1 << i;
            }
        }
        return repeat;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            alarm.setTime(String.format(Locale.ROOT, "%02d:%02d", binding.timePicker.getHour(), binding.timePicker.getMinute()));
            alarm.setState(binding.toggleSwitch.isChecked() ? 1 : 0);
            alarm.setRepeatCount(String.valueOf(repeat()));
            liveDataLoadingObserve(viewModel.editAlarm(alarm), new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                @Override
                protected void success(CommonDataProtos.CommonDataResultProto data) {
                    ToastUtils.showShort(R.string.operation_success);
                    setResult(RESULT_OK);
                    finish();
                }
            }, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
