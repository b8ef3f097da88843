/*
 * Supplies IConnectionManager by calling PushModule.provideConnectionManager through get(),
 * provideInstance and proxyProvideConnectionManager in turn, and rejects a null result. No Context
 * or other dependency is needed, so the factory holds only the module; DaggerPushComponent wraps
 * it in DoubleCheck to keep one instance.
 */
package com.dallenor.core.ioc.push.modules;

import com.dallenor.core.common.push.manager.IConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideConnectionManagerFactory
    implements Factory<IConnectionManager> {
  private final PushModule module;

  public PushModule_ProvideConnectionManagerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IConnectionManager get() {
    return provideInstance(module);
  }

  public static IConnectionManager provideInstance(PushModule module) {
    return proxyProvideConnectionManager(module);
  }

  public static PushModule_ProvideConnectionManagerFactory create(PushModule module) {
    return new PushModule_ProvideConnectionManagerFactory(module);
  }

  public static IConnectionManager proxyProvideConnectionManager(PushModule instance) {
    // A null return fails with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideConnectionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
