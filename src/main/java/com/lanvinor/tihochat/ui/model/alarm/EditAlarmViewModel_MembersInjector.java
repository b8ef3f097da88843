/*
 * Fills EditAlarmViewModel's logic field through Dagger's MembersInjector. create and the
 * constructor both just store the Provider; each injectMembers call asks it for an IFPDataLogic
 * and injectLogic writes that value into the instance.
 */
package com.lanvinor.tihochat.ui.model.alarm;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlarmViewModel_MembersInjector
    implements MembersInjector<EditAlarmViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public EditAlarmViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<EditAlarmViewModel> create(Provider<IFPDataLogic> logicProvider) {
    return new EditAlarmViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(EditAlarmViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  public static void injectLogic(EditAlarmViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
