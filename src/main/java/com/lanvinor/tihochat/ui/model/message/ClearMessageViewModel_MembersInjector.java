package com.lanvinor.tihochat.ui.model.message;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearMessageViewModel_MembersInjector
    implements MembersInjector<ClearMessageViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public ClearMessageViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<ClearMessageViewModel> create(
      Provider<IFPDataLogic> logicProvider) {
    return new ClearMessageViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(ClearMessageViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  public static void injectLogic(ClearMessageViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
