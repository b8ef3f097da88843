/*
 * Sets HomeViewModel's dataLogic field the way Dagger's MembersInjector expects. The injector
 * keeps one Provider, and each injectMembers call takes a fresh get() from it and assigns the
 * result through the static injectDataLogic helper.
 */
package com.lanvinor.tihochat.ui.model;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector
    implements MembersInjector<HomeViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public HomeViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<IFPDataLogic> dataLogicProvider) {
    return new HomeViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(HomeViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
