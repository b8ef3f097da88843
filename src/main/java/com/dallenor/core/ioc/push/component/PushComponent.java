/*
 * Declares the singleton-scoped push graph over PushModule. Each method returns the push client or
 * one of the auth, heartbeat, connection and message managers, with one shared instance per built
 * component; callers obtain these objects from a built implementation of this interface.
 */
package com.dallenor.core.ioc.push.component;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.manager.IConnectionManager;
import com.dallenor.core.common.push.manager.IHeartBeatManager;
import com.dallenor.core.common.push.manager.IMessageManager;
import com.dallenor.core.ioc.push.modules.PushModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PushModule.class})
public interface PushComponent {
    AbstractPushClient getPushClient();

    IAuthManager getAuthManager();

    IHeartBeatManager getHeartBeatManager();

    IConnectionManager getConnectionManager();

    IMessageManager getMessageManager();
}
