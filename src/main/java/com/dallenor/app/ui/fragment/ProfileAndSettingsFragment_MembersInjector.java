/*
 * Dagger members injector that sets the account logic and the banner ad helper on a
 * ProfileAndSettingsFragment, taking each from its own provider.
 */
package com.dallenor.app.ui.fragment;

import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAndSettingsFragment_MembersInjector implements MembersInjector<ProfileAndSettingsFragment> {
  /**
   * Each injectMembers call asks the providers again, so whether a fragment gets a shared or a new
   * instance depends on how the providers are bound.
   */
  private final Provider<IAccountLogic> mAccountLogicProvider;

  private final Provider<BannerAdUtil> bannerAdUtilProvider;

  public ProfileAndSettingsFragment_MembersInjector(
      Provider<IAccountLogic> mAccountLogicProvider, Provider<BannerAdUtil> bannerAdUtilProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
    this.bannerAdUtilProvider = bannerAdUtilProvider;
  }

  public static MembersInjector<ProfileAndSettingsFragment> create(
      Provider<IAccountLogic> mAccountLogicProvider, Provider<BannerAdUtil> bannerAdUtilProvider) {
    return new ProfileAndSettingsFragment_MembersInjector(
        mAccountLogicProvider, bannerAdUtilProvider);
  }

  @Override
  public void injectMembers(ProfileAndSettingsFragment instance) {
    injectMAccountLogic(instance, mAccountLogicProvider.get());
    injectBannerAdUtil(instance, bannerAdUtilProvider.get());
  }

  /**
   * These static setters write the fragment's package-private fields directly, which is why those
   * fields are not private.
   */
  public static void injectMAccountLogic(
      ProfileAndSettingsFragment instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }

  public static void injectBannerAdUtil(
      ProfileAndSettingsFragment instance, BannerAdUtil bannerAdUtil) {
    instance.bannerAdUtil = bannerAdUtil;
  }
}
