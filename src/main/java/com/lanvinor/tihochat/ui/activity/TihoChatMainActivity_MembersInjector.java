package com.lanvinor.tihochat.ui.activity;

import com.calvemex.adlibrary.utils.InterstitialAdUtil;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IFPDataLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TihoChatMainActivity_MembersInjector implements MembersInjector<TihoChatMainActivity> {
  private final Provider<IContactLogic> mContactLogicProvider;

  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IAccountLogic> mAccountLogicProvider;

  private final Provider<IFPDataLogic> mFPdataLogicProvider;

  private final Provider<IFPDataLogic> logicProvider;

  private final Provider<InterstitialAdUtil> interstitialUtilProvider;

  public TihoChatMainActivity_MembersInjector(Provider<IContactLogic> mContactLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider,
      Provider<IFPDataLogic> mFPdataLogicProvider,
      Provider<IFPDataLogic> logicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    this.mContactLogicProvider = mContactLogicProvider;
    this.mPushLogicProvider = mPushLogicProvider;
    this.mAccountLogicProvider = mAccountLogicProvider;
    this.mFPdataLogicProvider = mFPdataLogicProvider;
    this.logicProvider = logicProvider;
    this.interstitialUtilProvider = interstitialUtilProvider;
  }

  public static MembersInjector<TihoChatMainActivity> create(
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider,
      Provider<IFPDataLogic> mFPdataLogicProvider,
      Provider<IFPDataLogic> logicProvider,
      Provider<InterstitialAdUtil> interstitialUtilProvider) {
    return new TihoChatMainActivity_MembersInjector(mContactLogicProvider, mPushLogicProvider, mAccountLogicProvider, mFPdataLogicProvider, logicProvider, interstitialUtilProvider);
  }

  @Override
  public void injectMembers(TihoChatMainActivity instance) {
    injectMContactLogic(instance, mContactLogicProvider.get());
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMAccountLogic(instance, mAccountLogicProvider.get());
    injectMFPdataLogic(instance, mFPdataLogicProvider.get());
    injectLogic(instance, logicProvider.get());
    injectInterstitialUtil(instance, interstitialUtilProvider.get());
  }

  public static void injectMContactLogic(TihoChatMainActivity instance,
      IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }

  public static void injectMPushLogic(TihoChatMainActivity instance,
      IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMAccountLogic(TihoChatMainActivity instance,
      IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }

  public static void injectMFPdataLogic(TihoChatMainActivity instance,
      IFPDataLogic mFPdataLogic) {
    instance.mFPdataLogic = mFPdataLogic;
  }

  public static void injectLogic(TihoChatMainActivity instance,
      IFPDataLogic logic) {
    instance.logic = logic;
  }

  public static void injectInterstitialUtil(TihoChatMainActivity instance,
      InterstitialAdUtil interstitialUtil) {
    instance.interstitialUtil = interstitialUtil;
  }
}
