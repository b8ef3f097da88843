package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns a NetManager to the manager field of a SplashAdUtil that already exists;
 * SplashAdUtil_Factory calls the static injectManager right after building one.
 */
public final class SplashAdUtil_MembersInjector implements MembersInjector<SplashAdUtil> {
    private final Provider<NetManager> managerProvider;

    public SplashAdUtil_MembersInjector(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<SplashAdUtil> create(Provider<NetManager> managerProvider) {
        return new SplashAdUtil_MembersInjector(managerProvider);
    }

    public void injectMembers(SplashAdUtil instance) {
        // Takes one NetManager from the provider per injection.
        injectManager(instance, this.managerProvider.get());
    }

    public static void injectManager(SplashAdUtil instance, NetManager manager) {
        instance.manager = manager;
    }
}
