/*
 * Supplies ILocationNet. get() forwards to provideInstance, which resolves the Context and calls
 * proxyProviderILocationNet; that static method invokes NetModule.providerILocationNet and checks
 * the result. create() and the public constructor build the same factory from a module and a
 * Context provider.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.ILocationNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProviderILocationNetFactory implements Factory<ILocationNet> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProviderILocationNetFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationNet get() {
    return provideInstance(module, contextProvider);
  }

  public static ILocationNet provideInstance(
      NetModule module,
      Provider<Context> contextProvider) {
    return proxyProviderILocationNet(module, contextProvider.get());
  }

  public static NetModule_ProviderILocationNetFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProviderILocationNetFactory(module, contextProvider);
  }

  public static ILocationNet proxyProviderILocationNet(NetModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null, so ILocationNet
    // consumers never receive null.
    return Preconditions.checkNotNull(
        instance.providerILocationNet(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
