/*
 * Builds a NetManager through its constructor, giving it the AppServiceRepo from the provider;
 * newNetManager covers callers that already hold a repo.
 */
package com.calvemex.adlibrary.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetManager_Factory implements Factory<NetManager> {
    private final Provider<AppServiceRepo> repoProvider;

    public NetManager_Factory(Provider<AppServiceRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public NetManager get() {
        return provideInstance(this.repoProvider);
    }

    public static NetManager provideInstance(Provider<AppServiceRepo> repoProvider) {
        // Requests one repo from the provider for each NetManager built.
        return new NetManager(repoProvider.get());
    }

    public static NetManager_Factory create(Provider<AppServiceRepo> repoProvider) {
        return new NetManager_Factory(repoProvider);
    }

    public static NetManager newNetManager(AppServiceRepo repo) {
        return new NetManager(repo);
    }
}
