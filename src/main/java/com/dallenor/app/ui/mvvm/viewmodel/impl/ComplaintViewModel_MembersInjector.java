/*
 * Assigns IContactNet into ComplaintViewModel's package-visible field. ComplaintViewModel requests
 * this from its constructor, so the field is set before onAttach or complaint run.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.access.net.IContactNet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintViewModel_MembersInjector implements MembersInjector<ComplaintViewModel> {
  private final Provider<IContactNet> mContactNetProvider;

  public ComplaintViewModel_MembersInjector(Provider<IContactNet> mContactNetProvider) {
    this.mContactNetProvider = mContactNetProvider;
  }

  public static MembersInjector<ComplaintViewModel> create(
      Provider<IContactNet> mContactNetProvider) {
    return new ComplaintViewModel_MembersInjector(mContactNetProvider);
  }

  @Override
  public void injectMembers(ComplaintViewModel instance) {
    // The provider is called on every injection; whether instances are shared depends on its
    // binding.
    instance.mContactNet = mContactNetProvider.get();
  }

  public static void injectMContactNet(
      ComplaintViewModel instance, IContactNet mContactNet) {
    instance.mContactNet = mContactNet;
  }
}
