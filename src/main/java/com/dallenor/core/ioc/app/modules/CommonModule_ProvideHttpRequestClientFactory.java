/*
 * Wraps CommonModule.provideHttpRequestClient as a Provider. Each get() pulls an OkHttpClient from
 * the held provider and passes it to the module method, which wraps it in an OkHttpRequestClient.
 * A null result is rejected. No instance is cached here, so repeated get() calls each build a new
 * wrapper unless a caching provider surrounds this factory.
 */
package com.dallenor.core.ioc.app.modules;

import com.dallenor.core.common.http.IHttpRequestClient;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideHttpRequestClientFactory implements Factory<IHttpRequestClient> {
  private final CommonModule module;
  private final Provider<OkHttpClient> httpClientProvider;

  public CommonModule_ProvideHttpRequestClientFactory(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public IHttpRequestClient get() {
    return provideInstance(module, httpClientProvider);
  }

  public static IHttpRequestClient provideInstance(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    // The OkHttpClient is resolved at each call rather than when the factory is built.
    return proxyProvideHttpRequestClient(module, httpClientProvider.get());
  }

  public static CommonModule_ProvideHttpRequestClientFactory create(
      CommonModule module, Provider<OkHttpClient> httpClientProvider) {
    return new CommonModule_ProvideHttpRequestClientFactory(module, httpClientProvider);
  }

  public static IHttpRequestClient proxyProvideHttpRequestClient(
      CommonModule instance, OkHttpClient httpClient) {
    // A null from the module method becomes a NullPointerException carrying this message, instead
    // of a null handed to consumers.
    return Preconditions.checkNotNull(
        instance.provideHttpRequestClient(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
