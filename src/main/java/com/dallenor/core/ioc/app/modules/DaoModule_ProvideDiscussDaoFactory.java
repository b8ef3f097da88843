/*
 * Supplies an IDiscussDao by asking a DaoModule to build one from a Context read out of a Provider
 * at call time. The path is get() to the static provideInstance to proxyProvideDiscussDao, and the
 * module call happens in that last step.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.db.IDiscussDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDiscussDaoFactory implements Factory<IDiscussDao> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideDiscussDaoFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDiscussDao get() {
    // Nothing is cached here, so every get() fetches the Context again and calls the module method
    // again.
    return provideInstance(module, contextProvider);
  }

  public static IDiscussDao provideInstance(DaoModule module, Provider<Context> contextProvider) {
    IDiscussDao instance = proxyProvideDiscussDao(module, contextProvider.get());
    return instance;
  }

  public static DaoModule_ProvideDiscussDaoFactory create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideDiscussDaoFactory(module, contextProvider);
  }

  public static IDiscussDao proxyProvideDiscussDao(DaoModule instance, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideDiscussDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
