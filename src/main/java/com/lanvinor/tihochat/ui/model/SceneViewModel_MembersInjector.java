/*
 * Supplies SceneViewModel with its IFPDataLogic. injectMembers draws one value from the stored
 * Provider and passes it to injectDataLogic, which only assigns the field. The field is read by
 * SceneViewModel's constructor, so injection has to finish before that read.
 */
package com.lanvinor.tihochat.ui.model;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneViewModel_MembersInjector
    implements MembersInjector<SceneViewModel> {
  private final Provider<IFPDataLogic> dataLogicProvider;

  public SceneViewModel_MembersInjector(Provider<IFPDataLogic> dataLogicProvider) {
    this.dataLogicProvider = dataLogicProvider;
  }

  public static MembersInjector<SceneViewModel> create(Provider<IFPDataLogic> dataLogicProvider) {
    return new SceneViewModel_MembersInjector(dataLogicProvider);
  }

  @Override
  public void injectMembers(SceneViewModel instance) {
    injectDataLogic(instance, dataLogicProvider.get());
  }

  public static void injectDataLogic(SceneViewModel instance, IFPDataLogic dataLogic) {
    instance.dataLogic = dataLogic;
  }
}
