/*
 * Fills ComplaintOtherViewModel's two package-visible network fields: IAccountNet for image
 * uploads and IContactNet for the complaint itself. injectMembers sets both from their providers,
 * while each static inject method sets one field to a value the caller supplies.
 * ComplaintOtherViewModel triggers injection from its constructor.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.access.net.IContactNet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintOtherViewModel_MembersInjector implements MembersInjector<ComplaintOtherViewModel> {
  /**
   * Providers are kept rather than values, so each injection fetches its dependencies anew.
   */
  private final Provider<IAccountNet> accountNetProvider;
  private final Provider<IContactNet> mContactNetProvider;

  public ComplaintOtherViewModel_MembersInjector(
      Provider<IAccountNet> accountNetProvider, Provider<IContactNet> mContactNetProvider) {
    this.accountNetProvider = accountNetProvider;
    this.mContactNetProvider = mContactNetProvider;
  }

  public static MembersInjector<ComplaintOtherViewModel> create(
      Provider<IAccountNet> accountNetProvider, Provider<IContactNet> mContactNetProvider) {
    return new ComplaintOtherViewModel_MembersInjector(accountNetProvider, mContactNetProvider);
  }

  @Override
  public void injectMembers(ComplaintOtherViewModel instance) {
    // Each provider is called once per injection; nothing is cached here.
    instance.accountNet = accountNetProvider.get();
    instance.mContactNet = mContactNetProvider.get();
  }

  public static void injectAccountNet(
      ComplaintOtherViewModel instance, IAccountNet accountNet) {
    instance.accountNet = accountNet;
  }

  public static void injectMContactNet(
      ComplaintOtherViewModel instance, IContactNet mContactNet) {
    instance.mContactNet = mContactNet;
  }
}
