/*
 * Dagger MembersInjector for EditProfileNickNameViewModel. It keeps a Provider of IAccountLogic
 * and, in injectMembers, writes one instance from it into the view model's package-visible
 * mIAccountLogic field. The static injectMIAccountLogic does the same assignment with an instance
 * the caller supplies.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileNickNameViewModel_MembersInjector
    implements MembersInjector<EditProfileNickNameViewModel> {
  private final Provider<IAccountLogic> mIAccountLogicProvider;

  public EditProfileNickNameViewModel_MembersInjector(
      Provider<IAccountLogic> mIAccountLogicProvider) {
    this.mIAccountLogicProvider = mIAccountLogicProvider;
  }

  public static MembersInjector<EditProfileNickNameViewModel> create(
      Provider<IAccountLogic> mIAccountLogicProvider) {
    return new EditProfileNickNameViewModel_MembersInjector(mIAccountLogicProvider);
  }

  @Override
  public void injectMembers(EditProfileNickNameViewModel instance) {
    // get() is called once per injection, so whether instances are shared depends on how the
    // Provider is bound.
    injectMIAccountLogic(instance, mIAccountLogicProvider.get());
  }

  public static void injectMIAccountLogic(EditProfileNickNameViewModel instance,
      IAccountLogic mIAccountLogic) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.mIAccountLogic = mIAccountLogic;
  }
}
