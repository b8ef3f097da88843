/*
 * Delivers an IFPDataLogic by calling LogicModule.provideFPContactLogic. A Context is taken from
 * the Provider when it is needed, and the call passes from get() through provideInstance into
 * proxyProvideFPContactLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideFPContactLogicFactory implements Factory<IFPDataLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideFPContactLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFPDataLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IFPDataLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // Every get() resolves the Context here and calls the module again, since this factory stores
    // no result between calls.
    IFPDataLogic instance = proxyProvideFPContactLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideFPContactLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideFPContactLogicFactory(module, contextProvider);
  }

  public static IFPDataLogic proxyProvideFPContactLogic(LogicModule instance, Context context) {
    // A null result is rejected with a NullPointerException carrying this message, so no null is
    // ever handed on.
    return Preconditions.checkNotNull(instance.provideFPContactLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
