/*
 * Declares how the push client and its four managers are built, each as a @Singleton binding, so a
 * component holding this module creates one of each. Only the heartbeat manager takes a
 * constructor argument, the Application passed into this module; the others are constructed with
 * no arguments.
 */
package com.dallenor.core.ioc.push.modules;

import android.app.Application;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.impl.PushClient;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.manager.IConnectionManager;
import com.dallenor.core.common.push.manager.IHeartBeatManager;
import com.dallenor.core.common.push.manager.IMessageManager;
import com.dallenor.core.common.push.manager.impl.AuthManager;
import com.dallenor.core.common.push.manager.impl.ConnectionManager;
import com.dallenor.core.common.push.manager.impl.HeartBeatManager;
import com.dallenor.core.common.push.manager.impl.MessageManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PushModule {
    /**
     * Used only by provideHeartBeatManager. The constructor stores it without a null check, so a
     * null here reaches HeartBeatManager unchanged.
     */
    private final Application mApplication;

    public PushModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton AbstractPushClient providePushClient() {
        return new PushClient();
    }

    @Provides @Singleton IAuthManager provideAuthManager() {
        return new AuthManager();
    }

    @Provides @Singleton IHeartBeatManager provideHeartBeatManager() {
        return new HeartBeatManager(mApplication);
    }

    @Provides @Singleton IConnectionManager provideConnectionManager() {
        return new ConnectionManager();
    }

    @Provides @Singleton IMessageManager provideMessageManager() {
        return new MessageManager();
    }
}
