/*
 * Produces an IContactNet for the graph by handing a Context from the Provider to
 * NetModule.provideContactNet. The flow passes from get() through provideInstance to
 * proxyProvideContactNet.
 */
package com.dallenor.core.ioc.app.modules;

import android.content.Context;

import com.dallenor.core.access.net.IContactNet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideContactNetFactory implements Factory<IContactNet> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public NetModule_ProvideContactNetFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IContactNet get() {
    return provideInstance(module, contextProvider);
  }

  public static IContactNet provideInstance(NetModule module, Provider<Context> contextProvider) {
    // The Context is resolved on each call, and this factory keeps nothing between calls, so the
    // module method runs every time.
    IContactNet instance = proxyProvideContactNet(module, contextProvider.get());
    return instance;
  }

  public static NetModule_ProvideContactNetFactory create(NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideContactNetFactory(module, contextProvider);
  }

  public static IContactNet proxyProvideContactNet(NetModule instance, Context context) {
    // checkNotNull rejects a null return from the module with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideContactNet(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
