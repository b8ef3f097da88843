/*
 * Supplies IPhotoWallNet by calling NetModule.providePhotoWallNet with a Context taken from the
 * injected provider. get(), provideInstance and proxyProvidePhotoWallNet form one chain that ends
 * in a non-null check. The factory keeps only the module and the provider, and holds no instance
 * between calls.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IPhotoWallNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePhotoWallNetFactory implements Factory<IPhotoWallNet> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidePhotoWallNetFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPhotoWallNet get() {
    return provideInstance(module, contextProvider);
  }

  public static IPhotoWallNet provideInstance(
      NetModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs on every request, so the Context used is whatever the provider
    // returns at that moment, not at construction.
    return proxyProvidePhotoWallNet(module, contextProvider.get());
  }

  public static NetModule_ProvidePhotoWallNetFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidePhotoWallNetFactory(module, contextProvider);
  }

  public static IPhotoWallNet proxyProvidePhotoWallNet(NetModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePhotoWallNet(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
