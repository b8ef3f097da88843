/*
 * Builds a BannerAdUtil with its no-argument constructor and then assigns its manager field
 * through BannerAdUtil_MembersInjector, so an instance from get() or provideInstance already
 * carries a NetManager.
 */
package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerAdUtil_Factory implements Factory<BannerAdUtil> {
    private final Provider<NetManager> managerProvider;

    public BannerAdUtil_Factory(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public BannerAdUtil get() {
        return provideInstance(this.managerProvider);
    }

    public static BannerAdUtil provideInstance(Provider<NetManager> managerProvider) {
        BannerAdUtil instance = new BannerAdUtil();
        // The field is assigned after construction, so the constructor body runs before manager is
        // set.
        BannerAdUtil_MembersInjector.injectManager(instance, managerProvider.get());
        return instance;
    }

    public static BannerAdUtil_Factory create(Provider<NetManager> managerProvider) {
        return new BannerAdUtil_Factory(managerProvider);
    }

    /**
     * This method never sets manager; the caller must assign it, for example with
     * BannerAdUtil_MembersInjector.injectManager.
     */
    public static BannerAdUtil newBannerAdUtil() {
        return new BannerAdUtil();
    }
}
