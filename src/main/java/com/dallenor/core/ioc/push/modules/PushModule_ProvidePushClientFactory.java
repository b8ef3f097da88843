/*
 * Supplies the AbstractPushClient binding. get() runs provideInstance, which runs
 * proxyProvidePushClient, which calls PushModule.providePushClient and throws NullPointerException
 * on a null result. Each get() invokes the module method again; DaggerPushComponent wraps this
 * factory in DoubleCheck so that getPushClient() returns one client per component.
 */
package com.dallenor.core.ioc.push.modules;

import com.dallenor.core.common.push.AbstractPushClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvidePushClientFactory implements Factory<AbstractPushClient> {
  private final PushModule module;

  public PushModule_ProvidePushClientFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public AbstractPushClient get() {
    return provideInstance(module);
  }

  public static AbstractPushClient provideInstance(PushModule module) {
    return proxyProvidePushClient(module);
  }

  public static PushModule_ProvidePushClientFactory create(PushModule module) {
    return new PushModule_ProvidePushClientFactory(module);
  }

  public static AbstractPushClient proxyProvidePushClient(PushModule instance) {
    return Preconditions.checkNotNull(
        instance.providePushClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
