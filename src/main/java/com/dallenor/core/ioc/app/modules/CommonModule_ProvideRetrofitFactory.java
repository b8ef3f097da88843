/*
 * Wraps CommonModule.provideRetrofit as a Provider. Each get() takes an OkHttpClient from the held
 * provider and builds a Retrofit instance with it through the module, throwing if the module
 * returns null. No Retrofit is cached here, so each get() runs the whole builder again unless a
 * caching provider wraps this factory.
 */
package com.dallenor.core.ioc.app.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class CommonModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CommonModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommonModule_ProvideRetrofitFactory(
      CommonModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      CommonModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // The client is resolved at each call, so building the factory does not create an
    // OkHttpClient.
    return proxyProvideRetrofit(module, okHttpClientProvider.get());
  }

  public static CommonModule_ProvideRetrofitFactory create(
      CommonModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CommonModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(CommonModule instance, OkHttpClient httpClient) {
    // A null from provideRetrofit is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
