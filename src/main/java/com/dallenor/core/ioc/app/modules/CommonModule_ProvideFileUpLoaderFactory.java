/*
 * Wraps CommonModule.provideFileUpLoader as a Provider. Each get() fetches an IUpLoadClient from
 * the held provider, calls the module method with it and rejects a null result. This class caches
 * nothing, so every get() builds a new FileUpLoader; the one-instance rule of @Singleton must come
 * from whatever wraps this factory. The static create builds the factory, and provideInstance
 * gives an instance without one.
 */
package com.dallenor.core.ioc.app.modules;

import com.dallenor.core.common.upload.IFileUpLoader;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideFileUpLoaderFactory implements Factory<IFileUpLoader> {
  private final CommonModule module;
  private final Provider<IUpLoadClient> upLoadClientProvider;

  public CommonModule_ProvideFileUpLoaderFactory(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    this.module = module;
    this.upLoadClientProvider = upLoadClientProvider;
  }

  @Override
  public IFileUpLoader get() {
    return provideInstance(module, upLoadClientProvider);
  }

  public static IFileUpLoader provideInstance(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    // The upload client is fetched here, at each call, so creating the factory never creates the
    // client.
    return proxyProvideFileUpLoader(module, upLoadClientProvider.get());
  }

  public static CommonModule_ProvideFileUpLoaderFactory create(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    return new CommonModule_ProvideFileUpLoaderFactory(module, upLoadClientProvider);
  }

  public static IFileUpLoader proxyProvideFileUpLoader(
      CommonModule instance, IUpLoadClient upLoadClient) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideFileUpLoader(upLoadClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
