/*
 * Produces an IPhotoWallDao for the dependency graph. The module and Context provider are captured
 * at construction, and each get() passes through provideInstance into proxyProvidePhotoWallDao,
 * which calls DaoModule.providePhotoWallDao.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.db.IPhotoWallDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidePhotoWallDaoFactory implements Factory<IPhotoWallDao> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvidePhotoWallDaoFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPhotoWallDao get() {
    return provideInstance(module, contextProvider);
  }

  public static IPhotoWallDao provideInstance(DaoModule module, Provider<Context> contextProvider) {
    // The Context is resolved lazily, at this call rather than when the factory is created, and no
    // result is stored between calls.
    IPhotoWallDao instance = proxyProvidePhotoWallDao(module, contextProvider.get());
    return instance;
  }

  public static DaoModule_ProvidePhotoWallDaoFactory create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvidePhotoWallDaoFactory(module, contextProvider);
  }

  public static IPhotoWallDao proxyProvidePhotoWallDao(DaoModule instance, Context context) {
    // checkNotNull turns a null from the module into a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.providePhotoWallDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
