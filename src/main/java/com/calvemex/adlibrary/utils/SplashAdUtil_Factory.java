/*
 * Builds a SplashAdUtil with its no-argument constructor and then assigns its manager field
 * through SplashAdUtil_MembersInjector, so get() and provideInstance return instances that hold a
 * NetManager.
 */
package com.calvemex.adlibrary.utils;

import com.calvemex.adlibrary.http.NetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashAdUtil_Factory implements Factory<SplashAdUtil> {
    private final Provider<NetManager> managerProvider;

    public SplashAdUtil_Factory(Provider<NetManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public SplashAdUtil get() {
        return provideInstance(this.managerProvider);
    }

    public static SplashAdUtil provideInstance(Provider<NetManager> managerProvider) {
        SplashAdUtil instance = new SplashAdUtil();
        // The field is set only after the constructor finishes, so the constructor cannot use
        // manager.
        SplashAdUtil_MembersInjector.injectManager(instance, managerProvider.get());
        return instance;
    }

    public static SplashAdUtil_Factory create(Provider<NetManager> managerProvider) {
        return new SplashAdUtil_Factory(managerProvider);
    }

    /**
     * This method does not assign manager; callers must set it, for example with
     * SplashAdUtil_MembersInjector.injectManager.
     */
    public static SplashAdUtil newSplashAdUtil() {
        return new SplashAdUtil();
    }
}
