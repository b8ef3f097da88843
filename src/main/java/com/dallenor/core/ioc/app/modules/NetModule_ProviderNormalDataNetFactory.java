/*
 * Supplies the concrete NormalDataNet type, not an interface, by calling
 * NetModule.providerNormalDataNet with a Context obtained per request. The static provideInstance
 * and proxyProviderNormalDataNet methods let callers skip the factory object and pass a module and
 * Context directly.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.impl.NormalDataNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProviderNormalDataNetFactory implements Factory<NormalDataNet> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProviderNormalDataNetFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call invokes the module method again, because this factory keeps no previous result.
   */
  @Override
  public NormalDataNet get() {
    return provideInstance(module, contextProvider);
  }

  public static NormalDataNet provideInstance(
      NetModule module,
      Provider<Context> contextProvider) {
    return proxyProviderNormalDataNet(module, contextProvider.get());
  }

  public static NetModule_ProviderNormalDataNetFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProviderNormalDataNetFactory(module, contextProvider);
  }

  public static NormalDataNet proxyProviderNormalDataNet(NetModule instance, Context context) {
    // A null result triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providerNormalDataNet(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
