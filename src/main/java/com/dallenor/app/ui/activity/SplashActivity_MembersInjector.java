package com.dallenor.app.ui.activity;

import com.calvemex.adlibrary.utils.SplashAdUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It writes the splashAdUtil field directly, so that field must not be
 * private.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashAdUtil> splashAdUtilProvider;

  public SplashActivity_MembersInjector(Provider<SplashAdUtil> splashAdUtilProvider) {
    this.splashAdUtilProvider = splashAdUtilProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashAdUtil> splashAdUtilProvider) {
    return new SplashActivity_MembersInjector(splashAdUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Takes a fresh value from the provider on each injection.
    injectSplashAdUtil(instance, splashAdUtilProvider.get());
  }

  public static void injectSplashAdUtil(SplashActivity instance, SplashAdUtil splashAdUtil) {
    instance.splashAdUtil = splashAdUtil;
  }
}
