package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IDiscussGroupLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDiscussionGroupNameViewModel_MembersInjector
    implements MembersInjector<SetDiscussionGroupNameViewModel> {
  private final Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider;

  public SetDiscussionGroupNameViewModel_MembersInjector(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    this.mDiscussGroupLogicProvider = mDiscussGroupLogicProvider;
  }

  public static MembersInjector<SetDiscussionGroupNameViewModel> create(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    return new SetDiscussionGroupNameViewModel_MembersInjector(mDiscussGroupLogicProvider);
  }

  @Override
  public void injectMembers(SetDiscussionGroupNameViewModel instance) {
    injectMDiscussGroupLogic(instance, mDiscussGroupLogicProvider.get());
  }

  public static void injectMDiscussGroupLogic(
      SetDiscussionGroupNameViewModel instance, IDiscussGroupLogic mDiscussGroupLogic) {
    instance.mDiscussGroupLogic = mDiscussGroupLogic;
  }
}
