/*
 * Produces an ILiveCommunityLogic by calling LogicModule.provideLiveCommunityLogic with a Context
 * drawn from the injected Provider. The module and provider are fixed at construction, and each
 * get() flows through provideInstance into proxyProvideLiveCommunityLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.ILiveCommunityLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideLiveCommunityLogicFactory implements Factory<ILiveCommunityLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideLiveCommunityLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILiveCommunityLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static ILiveCommunityLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // Each call resolves the Context afresh and calls the module method, because no instance is
    // stored here.
    ILiveCommunityLogic instance = proxyProvideLiveCommunityLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideLiveCommunityLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideLiveCommunityLogicFactory(module, contextProvider);
  }

  public static ILiveCommunityLogic proxyProvideLiveCommunityLogic(LogicModule instance, Context context) {
    // A null from the module fails here as a NullPointerException with this message, so injection
    // sites never get null.
    return Preconditions.checkNotNull(instance.provideLiveCommunityLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
