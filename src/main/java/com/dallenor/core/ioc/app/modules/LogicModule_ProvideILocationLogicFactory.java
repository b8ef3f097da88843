/*
 * Supplies an ILocationLogic by passing a Context, obtained from the Provider at call time, to
 * LogicModule.provideILocationLogic. The chain runs get() to provideInstance to
 * proxyProvideILocationLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.ILocationLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideILocationLogicFactory implements Factory<ILocationLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideILocationLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static ILocationLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // The Context is fetched on each invocation, not at construction, and this class keeps no
    // instance, so each call reaches the module.
    ILocationLogic instance = proxyProvideILocationLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideILocationLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideILocationLogicFactory(module, contextProvider);
  }

  public static ILocationLogic proxyProvideILocationLogic(LogicModule instance, Context context) {
    // checkNotNull converts a null from provideILocationLogic into a NullPointerException with
    // this message rather than letting it through.
    return Preconditions.checkNotNull(instance.provideILocationLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
