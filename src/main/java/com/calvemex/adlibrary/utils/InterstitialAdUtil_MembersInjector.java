package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns a NetManager to the manager field of an InterstitialAdUtil that already exists;
 * InterstitialAdUtil_Factory uses the static injectManager right after construction.
 */
public final class InterstitialAdUtil_MembersInjector implements MembersInjector<InterstitialAdUtil> {
    private final Provider<NetManager> managerProvider;

    public InterstitialAdUtil_MembersInjector(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<InterstitialAdUtil> create(Provider<NetManager> managerProvider) {
        return new InterstitialAdUtil_MembersInjector(managerProvider);
    }

    public void injectMembers(InterstitialAdUtil instance) {
        // Each call asks the provider for a NetManager, so repeated injection may replace the
        // field with another instance.
        injectManager(instance, this.managerProvider.get());
    }

    public static void injectManager(InterstitialAdUtil instance, NetManager manager) {
        instance.manager = manager;
    }
}
