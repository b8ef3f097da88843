package com.lanvinor.tihochat.ui.model.remind;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRemindViewModel_MembersInjector
    implements MembersInjector<EditRemindViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public EditRemindViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<EditRemindViewModel> create(
      Provider<IFPDataLogic> logicProvider) {
    return new EditRemindViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(EditRemindViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  public static void injectLogic(EditRemindViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
