/*
 * Fills the four injected fields of ContactDetailsViewModel from Dagger providers. The
 * constructor, or create, stores one Provider per field. injectMembers then takes a value from
 * each provider in field order and assigns it through the matching static inject method. Those
 * static methods write the package-private fields directly, which requires this class to live in
 * the view model's package and the fields not to be private.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsViewModel_MembersInjector implements MembersInjector<ContactDetailsViewModel> {
  private final Provider<IContactLogic> mContactLogicProvider;

  private final Provider<IPhotoWallLogic> mPhotoWallLogicProvider;

  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IAccountLogic> mAccountLogicProvider;

  public ContactDetailsViewModel_MembersInjector(
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IPhotoWallLogic> mPhotoWallLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider) {
    this.mContactLogicProvider = mContactLogicProvider;
    this.mPhotoWallLogicProvider = mPhotoWallLogicProvider;
    this.mPushLogicProvider = mPushLogicProvider;
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<ContactDetailsViewModel> create(
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IPhotoWallLogic> mPhotoWallLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider) {
    return new ContactDetailsViewModel_MembersInjector(
        mContactLogicProvider,
        mPhotoWallLogicProvider,
        mPushLogicProvider,
        mAccountLogicProvider);
  }

  /**
   * Every call asks each provider again; whether two view models share an instance depends on that
   * provider's scope.
   */
  @Override
  public void injectMembers(ContactDetailsViewModel instance) {
    injectMContactLogic(instance, mContactLogicProvider.get());
    injectMPhotoWallLogic(instance, mPhotoWallLogicProvider.get());
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  /**
   * The static methods set one field each, so other injection code can assign a value without
   * going through a provider.
   */
  public static void injectMContactLogic(
      ContactDetailsViewModel instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }

  public static void injectMPhotoWallLogic(
      ContactDetailsViewModel instance, IPhotoWallLogic mPhotoWallLogic) {
    instance.mPhotoWallLogic = mPhotoWallLogic;
  }

  public static void injectMPushLogic(
      ContactDetailsViewModel instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMAccountLogic(
      ContactDetailsViewModel instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }
}
