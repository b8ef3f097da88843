package com.lanvinor.tihochat.ui.activity.location;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.calvemex.adlibrary.view.CloseView;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.ActivityManager;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MethodConvert;
import com.dallenor.core.logic.IFPDataLogic;
import com.lanvinor.tihochat.base.CommonObserver;

import javax.inject.Inject;

import kotlin.Unit;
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
    private View adBack;
    private CloseView closeView;
    private final Handler handler = new Handler(Looper.getMainLooper());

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
        adBack = findViewById(R.id.ad_back);
        closeView = findViewById(R.id.close_view);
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

    // the interstitial closes as FootprintActivity's: by its close view, or by itself after its time (autoClose 0)
    private final AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            adBack.setVisibility(View.GONE);
            moonAdLayout.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void show(int type) {
            super.show(type);
            if (type == 2) {
                showClose();
                closeView.startTvTimer();
            }
        }

        @Override
        public void show(int timeOut, int autoClose, int clickJump, int type) {
            super.show(timeOut, autoClose, clickJump, type);
            if (autoClose == 0 && (type == 1 || type == 2)) {
                handler.postDelayed(type == 1 ? ActivityManager.getInstance()::finishTopAdActivity : this::goToNext, timeOut * 1000L);
            }
            if (type == 2) {
                showClose();
                closeView.startTvTimer(timeOut, clickJump);
            }
        }

        private void showClose() {
            adBack.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            closeView.setJumpListener(() -> {
                goToNext();
                return Unit.INSTANCE;
            });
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
