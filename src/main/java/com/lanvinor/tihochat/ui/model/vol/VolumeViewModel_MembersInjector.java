package com.lanvinor.tihochat.ui.model.vol;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeViewModel_MembersInjector
    implements MembersInjector<VolumeViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public VolumeViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<VolumeViewModel> create(
      Provider<IFPDataLogic> logicProvider) {
    return new VolumeViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(VolumeViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  public static void injectLogic(VolumeViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
