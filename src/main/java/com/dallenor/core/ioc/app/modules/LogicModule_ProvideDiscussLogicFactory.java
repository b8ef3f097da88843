/*
 * Provides an IDiscussGroupLogic to the graph by calling LogicModule.provideDiscussLogic. The
 * Context comes from the Provider at call time, passing from get() through provideInstance to
 * proxyProvideDiscussLogic.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IDiscussGroupLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvideDiscussLogicFactory implements Factory<IDiscussGroupLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvideDiscussLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDiscussGroupLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IDiscussGroupLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // No caching happens in this class, so repeated get() calls each fetch the Context again and
    // run the module method again.
    IDiscussGroupLogic instance = proxyProvideDiscussLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvideDiscussLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvideDiscussLogicFactory(module, contextProvider);
  }

  public static IDiscussGroupLogic proxyProvideDiscussLogic(LogicModule instance, Context context) {
    // If provideDiscussLogic returns null, this throws a NullPointerException with the given
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideDiscussLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
