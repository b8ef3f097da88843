/*
 * Wraps DaoModule.provideContactDao as a Provider. Each get() takes a Context from the held
 * provider and passes it to the module, which returns a new ContactDaoImpl. A null result is
 * rejected. Nothing is cached here, so a single shared DAO depends on a caching provider wrapping
 * this factory.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.db.IContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideContactDaoFactory implements Factory<IContactDao> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideContactDaoFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IContactDao get() {
    return provideInstance(module, contextProvider);
  }

  public static IContactDao provideInstance(
      DaoModule module, Provider<Context> contextProvider) {
    // The Context is looked up on every call rather than when the factory is constructed.
    return proxyProvideContactDao(module, contextProvider.get());
  }

  public static DaoModule_ProvideContactDaoFactory create(
      DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideContactDaoFactory(module, contextProvider);
  }

  public static IContactDao proxyProvideContactDao(DaoModule instance, Context context) {
    // A null from provideContactDao becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideContactDao(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
