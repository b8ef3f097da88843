/*
 * Builds an AppServiceRepo through its constructor, passing in the AdApi taken from the provider;
 * newAppServiceRepo does the same for a caller that already has an AdApi.
 */
package com.calvemex.adlibrary.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppServiceRepo_Factory implements Factory<AppServiceRepo> {
    private final Provider<AdApi> serviceProvider;

    public AppServiceRepo_Factory(Provider<AdApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public AppServiceRepo get() {
        return provideInstance(this.serviceProvider);
    }

    public static AppServiceRepo provideInstance(Provider<AdApi> serviceProvider) {
        // Requests one AdApi from the provider for each repo built.
        return new AppServiceRepo(serviceProvider.get());
    }

    public static AppServiceRepo_Factory create(Provider<AdApi> serviceProvider) {
        return new AppServiceRepo_Factory(serviceProvider);
    }

    public static AppServiceRepo newAppServiceRepo(AdApi service) {
        return new AppServiceRepo(service);
    }
}
