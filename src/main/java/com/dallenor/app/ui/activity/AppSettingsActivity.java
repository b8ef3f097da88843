package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dallenor.app.ui.setup.SetupDialog;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * The app's settings (Me tab, "settings"): the message notification switches kept in GSPSharedPreferences
 * (push notify, sound, vibrate), which nothing else sets, and the maker's autostart / background guide (SetupDialog).
 */
public class AppSettingsActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final GSPSharedPreferences preferences = GSPSharedPreferences.getInstance();
        SwitchCompat notify = (SwitchCompat) findViewById(R.id.push_notify);
        SwitchCompat sound = (SwitchCompat) findViewById(R.id.push_sound);
        SwitchCompat vibrate = (SwitchCompat) findViewById(R.id.push_vibrate);
        notify.setChecked(preferences.getPushNotify());
        sound.setChecked(preferences.getPushSound());
        vibrate.setChecked(preferences.getPushVibrate());
        notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setPushNotify(isChecked);
            }
        });
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setPushSound(isChecked);
            }
        });
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setPushVibrate(isChecked);
            }
        });
        // the maker's guide to let the app autostart and run in the background, so that push keeps arriving
        findViewById(R.id.push_setup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SetupDialog(AppSettingsActivity.this).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
