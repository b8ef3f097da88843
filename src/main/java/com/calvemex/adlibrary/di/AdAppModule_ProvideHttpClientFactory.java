package com.calvemex.adlibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AdAppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final AdAppModule module;

    public AdAppModule_ProvideHttpClientFactory(AdAppModule module) {
        this.module = module;
    }

    public OkHttpClient get() {
        return provideInstance(this.module);
    }

    public static OkHttpClient provideInstance(AdAppModule module) {
        return proxyProvideHttpClient(module);
    }

    public static AdAppModule_ProvideHttpClientFactory create(AdAppModule module) {
        return new AdAppModule_ProvideHttpClientFactory(module);
    }

    public static OkHttpClient proxyProvideHttpClient(AdAppModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
