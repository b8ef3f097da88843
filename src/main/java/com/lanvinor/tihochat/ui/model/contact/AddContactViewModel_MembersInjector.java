/*
 * Injects AddContactViewModel's dataLogic for Dagger. The injector keeps the Provider it was built
 * with, and each injectMembers call pulls an IFPDataLogic from it and stores that value through
 * injectDataLogic. Nothing is cached here, so any reuse of one instance depends on how the
 * Provider is bound.
 */
package com.lanvinor.tihochat.ui.model.contact;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactViewModel_MembersInjector
    implements MembersInjector<AddContactViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public AddContactViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<AddContactViewModel> create(
      Provider<IFPDataLogic> dataLogicProvider) {
    return new AddContactViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(AddContactViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(AddContactViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
