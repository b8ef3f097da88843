/*
 * Builds an InterstitialAdUtil with its no-argument constructor and then sets its manager field
 * through InterstitialAdUtil_MembersInjector, so instances from get() or provideInstance already
 * have a NetManager.
 */
package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdUtil_Factory implements Factory<InterstitialAdUtil> {
    private final Provider<NetManager> managerProvider;

    public InterstitialAdUtil_Factory(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public InterstitialAdUtil get() {
        return provideInstance(this.managerProvider);
    }

    public static InterstitialAdUtil provideInstance(Provider<NetManager> managerProvider) {
        InterstitialAdUtil instance = new InterstitialAdUtil();
        // The assignment comes after construction, so nothing in the constructor can see the
        // injected manager.
        InterstitialAdUtil_MembersInjector.injectManager(instance, managerProvider.get());
        return instance;
    }

    public static InterstitialAdUtil_Factory create(Provider<NetManager> managerProvider) {
        return new InterstitialAdUtil_Factory(managerProvider);
    }

    /**
     * This method leaves manager unassigned; callers must set it themselves, for example with
     * InterstitialAdUtil_MembersInjector.injectManager.
     */
    public static InterstitialAdUtil newInterstitialAdUtil() {
        return new InterstitialAdUtil();
    }
}
