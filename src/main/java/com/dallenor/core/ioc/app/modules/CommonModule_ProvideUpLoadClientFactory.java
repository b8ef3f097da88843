/*
 * Wraps CommonModule.provideUpLoadClient as a Provider. Each get() pulls an OkHttpClient from the
 * held provider and hands it to the module, which wraps it in an OkHttpUpLoadClient; a null result
 * is rejected. No instance is kept, so repeated get() calls build new clients unless a caching
 * provider surrounds this factory.
 */
package com.dallenor.core.ioc.app.modules;

import com.dallenor.core.common.upload.core.client.IUpLoadClient;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideUpLoadClientFactory implements Factory<IUpLoadClient> {
  private final CommonModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public CommonModule_ProvideUpLoadClientFactory(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public IUpLoadClient get() {
    return provideInstance(module, httpClientProvider);
  }

  public static IUpLoadClient provideInstance(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    // The OkHttpClient dependency is fetched per call, not stored when the factory is built.
    return proxyProvideUpLoadClient(module, httpClientProvider.get());
  }

  public static CommonModule_ProvideUpLoadClientFactory create(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    return new CommonModule_ProvideUpLoadClientFactory(module, httpClientProvider);
  }

  public static IUpLoadClient proxyProvideUpLoadClient(
      CommonModule instance, OkHttpClient httpClient) {
    // A null from provideUpLoadClient is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUpLoadClient(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
