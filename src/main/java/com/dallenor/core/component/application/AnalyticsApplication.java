package com.dallenor.core.component.application;

import android.content.Context;

public class AnalyticsApplication extends DaggerApplication {

    @Override
    public void initialize(Context context) {
        super.initialize(context);
    }
}
