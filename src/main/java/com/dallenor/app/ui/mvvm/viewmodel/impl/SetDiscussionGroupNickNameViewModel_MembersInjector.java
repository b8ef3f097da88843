package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IDiscussGroupLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDiscussionGroupNickNameViewModel_MembersInjector
    implements MembersInjector<SetDiscussionGroupNickNameViewModel> {
  private final Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider;

  public SetDiscussionGroupNickNameViewModel_MembersInjector(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    this.mDiscussGroupLogicProvider = mDiscussGroupLogicProvider;
  }

  public static MembersInjector<SetDiscussionGroupNickNameViewModel> create(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    return new SetDiscussionGroupNickNameViewModel_MembersInjector(mDiscussGroupLogicProvider);
  }

  @Override
  public void injectMembers(SetDiscussionGroupNickNameViewModel instance) {
    injectMDiscussGroupLogic(instance, mDiscussGroupLogicProvider.get());
  }

  public static void injectMDiscussGroupLogic(
      SetDiscussionGroupNickNameViewModel instance, IDiscussGroupLogic mDiscussGroupLogic) {
    instance.mDiscussGroupLogic = mDiscussGroupLogic;
  }
}
