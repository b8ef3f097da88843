/*
 * Provides an IPushLogic by passing a Context from the Provider to LogicModule.providePushLogic.
 * The call chain runs from get() through provideInstance to proxyProvidePushLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.push.IPushLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvidePushLogicFactory implements Factory<IPushLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvidePushLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPushLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IPushLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // The Context is obtained at this call each time, and nothing is cached here, so each get()
    // reaches the module.
    IPushLogic instance = proxyProvidePushLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvidePushLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvidePushLogicFactory(module, contextProvider);
  }

  public static IPushLogic proxyProvidePushLogic(LogicModule instance, Context context) {
    // If providePushLogic returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePushLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
