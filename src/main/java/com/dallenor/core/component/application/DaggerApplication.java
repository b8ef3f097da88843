package com.dallenor.core.component.application;

import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.common.taskscheduler.TaskScheduler;
import com.dallenor.core.ioc.app.component.AppComponent;
import com.dallenor.core.ioc.app.component.DaggerAppComponent;
import com.dallenor.core.ioc.app.modules.AppModule;
import com.dallenor.core.ioc.push.component.DaggerPushComponent;
import com.dallenor.core.ioc.push.component.PushComponent;
import com.dallenor.core.ioc.push.modules.PushModule;

public class DaggerApplication extends BaseApplication {
    private static AppComponent mAppComponent;
    private static PushComponent mPushComponent;

    public static AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static PushComponent getPushComponent() {
        return mPushComponent;
    }

    @Override
    public void onCreate() {
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        mPushComponent = DaggerPushComponent.builder().pushModule(new PushModule(this)).build();
        // AdApp.onCreate reads its injected fields
        mAppComponent.inject(this);
        // the push socket's event loop runs on the scheduler's executor
        TaskScheduler.init();
        // the image loader's downloader comes from the graph
        ImageLoaderUtil.init(this);
        super.onCreate();
    }
}
