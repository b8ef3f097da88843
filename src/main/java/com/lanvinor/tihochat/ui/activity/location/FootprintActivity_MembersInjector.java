/*
 * Sets FootprintActivity's two injected fields from Dagger providers, calling get() on each
 * provider once per injectMembers call and assigning the result straight to the field, which is
 * why those fields are package-visible rather than private.
 */
package com.lanvinor.tihochat.ui.activity.location;

import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.dallenor.core.logic.ILocationLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FootprintActivity_MembersInjector implements MembersInjector<FootprintActivity> {
  private final Provider<ILocationLogic> mLocationLogicProvider;

  private final Provider<InterstitialAdUtil> interstitialUtilProvider;

  public FootprintActivity_MembersInjector(Provider<ILocationLogic> mLocationLogicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    this.mLocationLogicProvider = mLocationLogicProvider;
    this.interstitialUtilProvider = interstitialUtilProvider;
  }

  public static MembersInjector<FootprintActivity> create(
      Provider<ILocationLogic> mLocationLogicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    return new FootprintActivity_MembersInjector(mLocationLogicProvider, interstitialUtilProvider);
  }

  @Override
  public void injectMembers(FootprintActivity instance) {
    injectMLocationLogic(instance, mLocationLogicProvider.get());
    injectInterstitialUtil(instance, interstitialUtilProvider.get());
  }

  /**
   * Static helpers let a single field be set without an injector instance; they assign the value
   * as given, with no null check.
   */
  public static void injectMLocationLogic(FootprintActivity instance,
      ILocationLogic mLocationLogic) {
    instance.mLocationLogic = mLocationLogic;
  }

  public static void injectInterstitialUtil(FootprintActivity instance,
      InterstitialAdUtil interstitialUtil) {
    instance.interstitialUtil = interstitialUtil;
  }
}
