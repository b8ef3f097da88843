/*
 * Supplies the concrete NormalDataLogicImpl, not an interface, by calling
 * LogicModule.provideNormalDataLogicImpl with a Context from the Provider. As in the other
 * factories, get() delegates to provideInstance, which delegates to
 * proxyProvideNormalDataLogicImpl.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.impl.NormalDataLogicImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideNormalDataLogicImplFactory implements Factory<NormalDataLogicImpl> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideNormalDataLogicImplFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NormalDataLogicImpl get() {
    return provideInstance(module, contextProvider);
  }

  public static NormalDataLogicImpl provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // The Context is read at call time, and this factory caches nothing, so every get() produces
    // whatever the module returns on that call.
    NormalDataLogicImpl instance = proxyProvideNormalDataLogicImpl(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideNormalDataLogicImplFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideNormalDataLogicImplFactory(module, contextProvider);
  }

  public static NormalDataLogicImpl proxyProvideNormalDataLogicImpl(LogicModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the caller always receives a non-null NormalDataLogicImpl.
    return Preconditions.checkNotNull(instance.provideNormalDataLogicImpl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
