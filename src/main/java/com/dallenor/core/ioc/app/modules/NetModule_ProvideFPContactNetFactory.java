/*
 * Supplies IFPDataNet from NetModule. get() delegates to provideInstance, which pulls a Context
 * from its provider and hands both to proxyProvideFPContactNet, where the module method is called
 * and a null result is rejected. Nothing is cached here, so each get() runs the module method
 * again.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IFPDataNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFPContactNetFactory implements Factory<IFPDataNet> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideFPContactNetFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFPDataNet get() {
    return provideInstance(module, contextProvider);
  }

  public static IFPDataNet provideInstance(
      NetModule module, Provider<Context> contextProvider) {
    return proxyProvideFPContactNet(module, contextProvider.get());
  }

  public static NetModule_ProvideFPContactNetFactory create(
      NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideFPContactNetFactory(module, contextProvider);
  }

  public static IFPDataNet proxyProvideFPContactNet(NetModule instance, Context context) {
    // A null from provideFPContactNet fails at once with a NullPointerException carrying this
    // message, instead of passing into the graph.
    return Preconditions.checkNotNull(
        instance.provideFPContactNet(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
