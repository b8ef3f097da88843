package com.lanvinor.tihochat.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dallenor.app.ui.activity.SignInActivity;
import com.lanvinor.tihochat.base.BaseActivity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySplashGuideBinding;

/**
 * The guide shown on the first start (SplashViewModel). Its start button goes where the splash would have gone:
 * sign-in when extra "islogin" is set (no valid cached login), else the main screen.
 */
public class SplashGuideActivity extends BaseActivity<ActivitySplashGuideBinding> {

    private boolean islogin;

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash_guide;
    }

    @Override
    public void iniView() {
        islogin = getIntent().getBooleanExtra("islogin", true);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SplashGuideActivity.this,
                        islogin ? SignInActivity.class : TihoChatMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
