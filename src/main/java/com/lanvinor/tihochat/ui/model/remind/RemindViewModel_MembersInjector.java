package com.lanvinor.tihochat.ui.model.remind;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindViewModel_MembersInjector
    implements MembersInjector<RemindViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public RemindViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<RemindViewModel> create(
      Provider<IFPDataLogic> dataLogicProvider) {
    return new RemindViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(RemindViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(RemindViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
