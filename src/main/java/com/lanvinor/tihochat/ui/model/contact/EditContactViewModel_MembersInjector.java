/*
 * Writes EditContactViewModel's dataLogic field for Dagger. create returns a new injector around
 * the given Provider; injectMembers fetches one IFPDataLogic from it per call and passes it to the
 * static injectDataLogic, which performs the plain field assignment without validating the value.
 */
package com.lanvinor.tihochat.ui.model.contact;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContactViewModel_MembersInjector
    implements MembersInjector<EditContactViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public EditContactViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<EditContactViewModel> create(
      Provider<IFPDataLogic> dataLogicProvider) {
    return new EditContactViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(EditContactViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(EditContactViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
