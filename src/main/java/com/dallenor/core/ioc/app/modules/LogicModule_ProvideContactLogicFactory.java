/*
 * Builds an IContactLogic on demand by delegating to LogicModule.provideContactLogic with a
 * Context read from the Provider. get() defers to provideInstance, and provideInstance defers to
 * proxyProvideContactLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IContactLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideContactLogicFactory implements Factory<IContactLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideContactLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IContactLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IContactLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // The Context is looked up at this point on every call, and no instance is kept here, so each
    // get() reaches the module.
    IContactLogic instance = proxyProvideContactLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideContactLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideContactLogicFactory(module, contextProvider);
  }

  public static IContactLogic proxyProvideContactLogic(LogicModule instance, Context context) {
    // checkNotNull makes a null return from the module fail at once with this message rather than
    // handing null on.
    return Preconditions.checkNotNull(instance.provideContactLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
