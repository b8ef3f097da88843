/*
 * Supplies an IAccountNet by calling NetModule.provideAccountNet with a Context taken from the
 * Provider at call time. get() delegates to provideInstance, which delegates to
 * proxyProvideAccountNet.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IAccountNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideAccountNetFactory implements Factory<IAccountNet> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public NetModule_ProvideAccountNetFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAccountNet get() {
    return provideInstance(module, contextProvider);
  }

  public static IAccountNet provideInstance(NetModule module, Provider<Context> contextProvider) {
    // No instance is stored here, so each get() looks up the Context and calls the module again.
    IAccountNet instance = proxyProvideAccountNet(module, contextProvider.get());
    return instance;
  }

  public static NetModule_ProvideAccountNetFactory create(NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideAccountNetFactory(module, contextProvider);
  }

  public static IAccountNet proxyProvideAccountNet(NetModule instance, Context context) {
    // A null from provideAccountNet becomes a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideAccountNet(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
