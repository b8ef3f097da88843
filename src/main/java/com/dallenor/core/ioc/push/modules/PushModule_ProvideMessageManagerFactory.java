/*
 * Supplies IMessageManager by delegating from get() to provideInstance and then to
 * proxyProvideMessageManager, which calls PushModule.provideMessageManager and refuses null. The
 * factory stores only the module and calls into it again on every get(), leaving single-instance
 * reuse to the DoubleCheck wrapper in DaggerPushComponent.
 */
package com.dallenor.core.ioc.push.modules;

import com.dallenor.core.common.push.manager.IMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideMessageManagerFactory
    implements Factory<IMessageManager> {
  private final PushModule module;

  public PushModule_ProvideMessageManagerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public IMessageManager get() {
    return provideInstance(module);
  }

  public static IMessageManager provideInstance(PushModule module) {
    return proxyProvideMessageManager(module);
  }

  public static PushModule_ProvideMessageManagerFactory create(PushModule module) {
    return new PushModule_ProvideMessageManagerFactory(module);
  }

  public static IMessageManager proxyProvideMessageManager(PushModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessageManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
