package com.dallenor.core.ioc.app.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonModule module;

  public CommonModule_ProvideOkHttpClientFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(CommonModule module) {
    return proxyProvideOkHttpClient(module);
  }

  public static CommonModule_ProvideOkHttpClientFactory create(CommonModule module) {
    return new CommonModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideOkHttpClient(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
