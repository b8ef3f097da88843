/*
 * Supplies SignInViewModel with its account logic: each injectMembers call takes one IAccountLogic
 * from the provider and assigns it.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<IAccountLogic> mAccountLogicProvider;

  public SignInViewModel_MembersInjector(Provider<IAccountLogic> mAccountLogicProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<SignInViewModel> create(
      Provider<IAccountLogic> mAccountLogicProvider) {
    return new SignInViewModel_MembersInjector(mAccountLogicProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  /**
   * Writes the field directly, so mAccountLogic must stay visible within this package.
   */
  public static void injectMAccountLogic(SignInViewModel instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }
}
