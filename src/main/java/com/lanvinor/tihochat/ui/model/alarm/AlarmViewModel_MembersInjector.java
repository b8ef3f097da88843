/*
 * Injects AlarmViewModel's dataLogic field for Dagger. A Provider passed to create or the
 * constructor is kept final; injectMembers calls its get() and hands the value to injectDataLogic,
 * which assigns it with no checks, so a null from the Provider is stored as is.
 */
package com.lanvinor.tihochat.ui.model.alarm;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmViewModel_MembersInjector
    implements MembersInjector<AlarmViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public AlarmViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<AlarmViewModel> create(Provider<IFPDataLogic> dataLogicProvider) {
    return new AlarmViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(AlarmViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(AlarmViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
