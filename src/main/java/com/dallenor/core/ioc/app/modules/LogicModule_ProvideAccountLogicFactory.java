/*
 * Supplies an IAccountLogic by handing a Context from the Provider to
 * LogicModule.provideAccountLogic. Control runs from get() through provideInstance to
 * proxyProvideAccountLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IAccountLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideAccountLogicFactory implements Factory<IAccountLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideAccountLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAccountLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IAccountLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // Each call pulls a fresh Context from the provider and invokes the module again, because this
    // class holds no cached instance.
    IAccountLogic instance = proxyProvideAccountLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideAccountLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideAccountLogicFactory(module, contextProvider);
  }

  public static IAccountLogic proxyProvideAccountLogic(LogicModule instance, Context context) {
    // A null from provideAccountLogic becomes a NullPointerException with this message, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideAccountLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
