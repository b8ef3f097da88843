package com.lanvinor.tihochat.ui.activity.location;

import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadSettingActivity_MembersInjector implements MembersInjector<UploadSettingActivity> {
  private final Provider<IFPDataLogic> logicProvider;

  private final Provider<InterstitialAdUtil> interstitialUtilProvider;

  public UploadSettingActivity_MembersInjector(Provider<IFPDataLogic> logicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    this.logicProvider = logicProvider;
    this.interstitialUtilProvider = interstitialUtilProvider;
  }

  public static MembersInjector<UploadSettingActivity> create(
      Provider<IFPDataLogic> logicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    return new UploadSettingActivity_MembersInjector(logicProvider, interstitialUtilProvider);
  }

  @Override
  public void injectMembers(UploadSettingActivity instance) {
    injectLogic(instance, logicProvider.get());
    injectInterstitialUtil(instance, interstitialUtilProvider.get());
  }

  public static void injectLogic(UploadSettingActivity instance,
      IFPDataLogic logic) {
    instance.logic = logic;
  }

  public static void injectInterstitialUtil(UploadSettingActivity instance,
      InterstitialAdUtil interstitialUtil) {
    instance.interstitialUtil = interstitialUtil;
  }
}
