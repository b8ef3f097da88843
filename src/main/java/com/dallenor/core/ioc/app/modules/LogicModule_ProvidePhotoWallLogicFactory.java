/*
 * Hands out an IPhotoWallLogic by calling LogicModule.providePhotoWallLogic with a Context
 * obtained from the Provider when needed. get() routes through provideInstance to
 * proxyProvidePhotoWallLogic, which makes the module call.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.logic.IPhotoWallLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_ProvidePhotoWallLogicFactory implements Factory<IPhotoWallLogic> {
  private final LogicModule module;
  private final Provider<Context> contextProvider;

  public LogicModule_ProvidePhotoWallLogicFactory(LogicModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPhotoWallLogic get() {
    return provideInstance(module, contextProvider);
  }

  public static IPhotoWallLogic provideInstance(LogicModule module, Provider<Context> contextProvider) {
    // This class holds no instance, so the Context lookup and the module call are repeated on
    // every get().
    IPhotoWallLogic instance = proxyProvidePhotoWallLogic(module, contextProvider.get());
    return instance;
  }

  public static LogicModule_ProvidePhotoWallLogicFactory create(LogicModule module, Provider<Context> contextProvider) {
    return new LogicModule_ProvidePhotoWallLogicFactory(module, contextProvider);
  }

  public static IPhotoWallLogic proxyProvidePhotoWallLogic(LogicModule instance, Context context) {
    // A null returned by providePhotoWallLogic is turned into a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.providePhotoWallLogic(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
