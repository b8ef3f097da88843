/*
 * Sets the two @Inject fields of a SplashViewModel from the two providers passed to create or to
 * the constructor. injectMembers takes one value from each provider per call, account logic first.
 * It writes each value straight into the package-visible fields through the static inject methods,
 * which can also be called on their own.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<IAccountLogic> accountLogicProvider;

  private final Provider<NormalDataLogicImpl> normalDataLogicProvider;

  public SplashViewModel_MembersInjector(
      Provider<IAccountLogic> accountLogicProvider,
      Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    this.accountLogicProvider = accountLogicProvider;
    this.normalDataLogicProvider = normalDataLogicProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<IAccountLogic> accountLogicProvider,
      Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    return new SplashViewModel_MembersInjector(accountLogicProvider, normalDataLogicProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    injectAccountLogic(instance, accountLogicProvider.get());
    injectNormalDataLogic(instance, normalDataLogicProvider.get());
  }

  public static void injectAccountLogic(SplashViewModel instance, IAccountLogic accountLogic) {
    instance.accountLogic = accountLogic;
  }

  public static void injectNormalDataLogic(SplashViewModel instance, NormalDataLogicImpl normalDataLogic) {
    instance.normalDataLogic = normalDataLogic;
  }
}
