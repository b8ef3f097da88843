/*
 * Sets the netManager field of an AdApp that already exists, using a NetManager from the stored
 * provider; the static injectNetManager lets a caller that already holds a NetManager assign it
 * directly.
 */
package com.calvemex.adlibrary;

import com.calvemex.adlibrary.http.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdApp_MembersInjector implements MembersInjector<AdApp> {
    private final Provider<NetManager> netManagerProvider;

    public AdApp_MembersInjector(Provider<NetManager> netManagerProvider) {
        this.netManagerProvider = netManagerProvider;
    }

    public static MembersInjector<AdApp> create(Provider<NetManager> netManagerProvider) {
        return new AdApp_MembersInjector(netManagerProvider);
    }

    public void injectMembers(AdApp instance) {
        // Asks the provider for a NetManager once per injection, so whether two apps share one
        // depends on how that provider is scoped.
        injectNetManager(instance, this.netManagerProvider.get());
    }

    public static void injectNetManager(AdApp instance, NetManager netManager) {
        instance.netManager = netManager;
    }
}
