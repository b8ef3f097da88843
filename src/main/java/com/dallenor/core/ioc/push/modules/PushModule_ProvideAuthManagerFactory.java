package com.dallenor.core.ioc.push.modules;

import com.dallenor.core.common.push.manager.IAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideAuthManagerFactory
    implements Factory<IAuthManager> {
  private final PushModule module;

  public PushModule_ProvideAuthManagerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IAuthManager get() {
    return provideInstance(module);
  }

  public static IAuthManager provideInstance(PushModule module) {
    return proxyProvideAuthManager(module);
  }

  public static PushModule_ProvideAuthManagerFactory create(PushModule module) {
    return new PushModule_ProvideAuthManagerFactory(module);
  }

  public static IAuthManager proxyProvideAuthManager(PushModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
