/*
 * Hands out an IMessageDao by calling DaoModule.provideMessageDao with a Context taken from the
 * injected Provider. The work runs from get() through provideInstance into proxyProvideMessageDao.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.db.IMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideMessageDaoFactory implements Factory<IMessageDao> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideMessageDaoFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMessageDao get() {
    return provideInstance(module, contextProvider);
  }

  public static IMessageDao provideInstance(DaoModule module, Provider<Context> contextProvider) {
    // contextProvider.get() runs on each call, and this factory keeps no instance of its own, so
    // repeated get() calls each reach the module.
    IMessageDao instance = proxyProvideMessageDao(module, contextProvider.get());
    return instance;
  }

  public static DaoModule_ProvideMessageDaoFactory create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideMessageDaoFactory(module, contextProvider);
  }

  public static IMessageDao proxyProvideMessageDao(DaoModule instance, Context context) {
    // A null result from the module ends here in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMessageDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
