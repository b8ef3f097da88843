/*
 * Assigns the IPushLogic dependency into ChatSessionViewModel's package-visible field.
 * ChatSessionViewModel triggers this through the app component in onAttach, before initData reads
 * the field.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSessionViewModel_MembersInjector implements MembersInjector<ChatSessionViewModel> {
  private final Provider<IPushLogic> mPushLogicProvider;

  public ChatSessionViewModel_MembersInjector(Provider<IPushLogic> mPushLogicProvider) {
    this.mPushLogicProvider = mPushLogicProvider;
  }

  public static MembersInjector<ChatSessionViewModel> create(
      Provider<IPushLogic> mPushLogicProvider) {
    return new ChatSessionViewModel_MembersInjector(mPushLogicProvider);
  }

  @Override
  public void injectMembers(ChatSessionViewModel instance) {
    // The provider is called on each injection, so whether instances are shared depends on how the
    // provider is bound.
    instance.mPushLogic = mPushLogicProvider.get();
  }

  public static void injectMPushLogic(ChatSessionViewModel instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }
}
