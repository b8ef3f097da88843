/*
 * Delivers an IDiscussNet by calling NetModule.provideDiscussNet with a Context drawn from the
 * Provider when needed. get() routes through provideInstance into proxyProvideDiscussNet.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IDiscussNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideDiscussNetFactory implements Factory<IDiscussNet> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public NetModule_ProvideDiscussNetFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDiscussNet get() {
    return provideInstance(module, contextProvider);
  }

  public static IDiscussNet provideInstance(NetModule module, Provider<Context> contextProvider) {
    // Each invocation fetches the Context again and calls the module again, since no result is
    // cached in this class.
    IDiscussNet instance = proxyProvideDiscussNet(module, contextProvider.get());
    return instance;
  }

  public static NetModule_ProvideDiscussNetFactory create(NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideDiscussNetFactory(module, contextProvider);
  }

  public static IDiscussNet proxyProvideDiscussNet(NetModule instance, Context context) {
    // If provideDiscussNet returns null, this throws a NullPointerException with the given message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideDiscussNet(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
