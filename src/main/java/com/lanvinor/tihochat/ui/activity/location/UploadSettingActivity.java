package com.lanvinor.tihochat.ui.activity.location;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.CommonObserver;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;

/**
 * 定位上传设置 (admin only): how often the device uploads its location; the choice is sent to the device as the
 * "location" command (MethodConvert.setlocationTime, minutes), data type 14 like the LocationTimeEntity it reads.
 */
public class UploadSettingActivity extends BaseAppCompatActivity {
    @Inject
    IFPDataLogic logic;
    @Inject
    InterstitialAdUtil interstitialUtil;

    private MoonAdLayout moonAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loction_upload_seting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        moonAdLayout = findViewById(R.id.moon_ad_layout);
        RadioGroup times = findViewById(R.id.upload_times);
        times.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                if (checked != null) {
                    uploadTime(Long.parseLong(String.valueOf(checked.getTag())));
                }
            }
        });
        interstitialUtil.initAd(this, AdConst.INSTANCE.getPLACEMENT_ID_INTERSTITIAL_LOCATION(), adCallback, moonAdLayout, "location_interstitial");
    }

    private void uploadTime(long minutes) {
        logic.asyncUploadData(14, MethodConvert.setlocationTime(minutes))
                .observe(this, new CommonObserver<CommonDataProtos.CommonDataResultProto>() {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                    }
                });
    }

    private final AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            moonAdLayout.setVisibility(View.GONE);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
