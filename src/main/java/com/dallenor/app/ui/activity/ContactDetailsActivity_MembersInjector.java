package com.dallenor.app.ui.activity;

import com.calvemex.adlibrary.utils.BannerAdUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsActivity_MembersInjector implements MembersInjector<ContactDetailsActivity> {
  private final Provider<BannerAdUtil> bannerAdUtilProvider;

  public ContactDetailsActivity_MembersInjector(Provider<BannerAdUtil> bannerAdUtilProvider) {
    this.bannerAdUtilProvider = bannerAdUtilProvider;
  }

  public static MembersInjector<ContactDetailsActivity> create(
      Provider<BannerAdUtil> bannerAdUtilProvider) {
    return new ContactDetailsActivity_MembersInjector(bannerAdUtilProvider);
  }

  @Override
  public void injectMembers(ContactDetailsActivity instance) {
    injectBannerAdUtil(instance, bannerAdUtilProvider.get());
  }

  public static void injectBannerAdUtil(ContactDetailsActivity instance, BannerAdUtil bannerAdUtil) {
    instance.bannerAdUtil = bannerAdUtil;
  }
}
