/*
 * Dagger members injector for AddFriendViewModel. injectMembers takes one IAccountLogic from its
 * provider and assigns it to the package-private mAccountLogic field through the static
 * injectMAccountLogic, which can also be called directly with an instance the caller already has.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendViewModel_MembersInjector implements MembersInjector<AddFriendViewModel> {
  private final Provider<IAccountLogic> mAccountLogicProvider;

  public AddFriendViewModel_MembersInjector(Provider<IAccountLogic> mAccountLogicProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<AddFriendViewModel> create(Provider<IAccountLogic> mAccountLogicProvider) {
    return new AddFriendViewModel_MembersInjector(mAccountLogicProvider);
  }

  @Override
  public void injectMembers(AddFriendViewModel instance) {
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  public static void injectMAccountLogic(AddFriendViewModel instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }
}
