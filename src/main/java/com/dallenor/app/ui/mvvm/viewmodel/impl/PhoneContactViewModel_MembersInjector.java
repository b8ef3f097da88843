/*
 * Dagger members injector for PhoneContactViewModel: it holds a provider for IContactLogic and, in
 * injectMembers, takes an instance from the provider and writes it straight into the view model's
 * package-visible mContactLogic field. The static injectMContactLogic helper injects an instance
 * that is already at hand, with no provider needed.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneContactViewModel_MembersInjector implements MembersInjector<PhoneContactViewModel> {
  private final Provider<IContactLogic> mContactLogicProvider;

  public PhoneContactViewModel_MembersInjector(Provider<IContactLogic> mContactLogicProvider) {
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<PhoneContactViewModel> create(
      Provider<IContactLogic> mContactLogicProvider) {
    return new PhoneContactViewModel_MembersInjector(mContactLogicProvider);
  }

  @Override
  public void injectMembers(PhoneContactViewModel instance) {
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMContactLogic(PhoneContactViewModel instance,
      IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }
}
