/*
 * Supplies a Retrofit by taking an OkHttpClient from the provider and passing it to the module's
 * provideDefaultRetrofit method. Calls run from get() through provideInstance to
 * proxyProvideDefaultRetrofit, and only that last step uses the module, so a caller with a ready
 * client can skip the provider.
 */
package com.calvemex.adlibrary.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AdAppModule_ProvideDefaultRetrofitFactory implements Factory<Retrofit> {
    private final AdAppModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AdAppModule_ProvideDefaultRetrofitFactory(AdAppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit get() {
        return provideInstance(this.module, this.okHttpClientProvider);
    }

    public static Retrofit provideInstance(AdAppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // One client is requested per Retrofit built, and whether those clients are shared depends
        // on how the provider is scoped.
        return proxyProvideDefaultRetrofit(module, okHttpClientProvider.get());
    }

    public static AdAppModule_ProvideDefaultRetrofitFactory create(AdAppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AdAppModule_ProvideDefaultRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit proxyProvideDefaultRetrofit(AdAppModule instance, OkHttpClient okHttpClient) {
        // If the module returns null, this throws NullPointerException with the message shown and
        // never hands null to callers.
        return Preconditions.checkNotNull(instance.provideDefaultRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
