/*
 * Supplies an AdApi by taking a Retrofit from the provider and handing it to the module's
 * provideAppServiceApi method. Calls run from get() through provideInstance to
 * proxyProvideAppServiceApi, and only that last step touches the module, so a caller holding a
 * Retrofit can call it directly.
 */
package com.calvemex.adlibrary.di;

import com.calvemex.adlibrary.http.AdApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdAppModule_ProvideAppServiceApiFactory implements Factory<AdApi> {
    private final AdAppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AdAppModule_ProvideAppServiceApiFactory(AdAppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public AdApi get() {
        return provideInstance(this.module, this.retrofitProvider);
    }

    public static AdApi provideInstance(AdAppModule module, Provider<Retrofit> retrofitProvider) {
        // The Retrofit is fetched from the provider at this point, so nothing is built until get()
        // or provideInstance runs.
        return proxyProvideAppServiceApi(module, retrofitProvider.get());
    }

    public static AdAppModule_ProvideAppServiceApiFactory create(AdAppModule module, Provider<Retrofit> retrofitProvider) {
        return new AdAppModule_ProvideAppServiceApiFactory(module, retrofitProvider);
    }

    public static AdApi proxyProvideAppServiceApi(AdAppModule instance, Retrofit retrofit) {
        // If the module returns null, this throws NullPointerException with the message shown and
        // never passes null on.
        return Preconditions.checkNotNull(instance.provideAppServiceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
