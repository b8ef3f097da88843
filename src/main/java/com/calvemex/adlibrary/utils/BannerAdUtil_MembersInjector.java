/*
 * Assigns a NetManager to the manager field of a BannerAdUtil that already exists;
 * BannerAdUtil_Factory calls the static injectManager right after it constructs an instance.
 */
package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerAdUtil_MembersInjector implements MembersInjector<BannerAdUtil> {
    private final Provider<NetManager> managerProvider;

    public BannerAdUtil_MembersInjector(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<BannerAdUtil> create(Provider<NetManager> managerProvider) {
        return new BannerAdUtil_MembersInjector(managerProvider);
    }

    public void injectMembers(BannerAdUtil instance) {
        // Takes one NetManager from the provider per injection.
        injectManager(instance, this.managerProvider.get());
    }

    public static void injectManager(BannerAdUtil instance, NetManager manager) {
        instance.manager = manager;
    }
}
