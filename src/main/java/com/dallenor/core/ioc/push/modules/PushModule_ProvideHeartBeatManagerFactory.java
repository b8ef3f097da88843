/*
 * Supplies IHeartBeatManager from PushModule.provideHeartBeatManager, the one push binding that
 * uses the module's stored Application. get() and the static provideInstance both end in
 * proxyProvideHeartBeatManager, which checks that the result is not null. Nothing is cached here;
 * DaggerPushComponent adds the caching.
 */
package com.dallenor.core.ioc.push.modules;

import com.dallenor.core.common.push.manager.IHeartBeatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideHeartBeatManagerFactory
    implements Factory<IHeartBeatManager> {
  private final PushModule module;

  public PushModule_ProvideHeartBeatManagerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IHeartBeatManager get() {
    return provideInstance(module);
  }

  public static IHeartBeatManager provideInstance(PushModule module) {
    return proxyProvideHeartBeatManager(module);
  }

  public static PushModule_ProvideHeartBeatManagerFactory create(PushModule module) {
    return new PushModule_ProvideHeartBeatManagerFactory(module);
  }

  public static IHeartBeatManager proxyProvideHeartBeatManager(PushModule instance) {
    // A null from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHeartBeatManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
