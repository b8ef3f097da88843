package com.lanvinor.tihochat.ui.activity;

import com.dallenor.core.logic.impl.NormalDataLogicImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<NormalDataLogicImpl> normalDataLogicProvider;

  public MessageActivity_MembersInjector(Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    this.normalDataLogicProvider = normalDataLogicProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    return new MessageActivity_MembersInjector(normalDataLogicProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    injectNormalDataLogic(instance, normalDataLogicProvider.get());
  }

  public static void injectNormalDataLogic(MessageActivity instance,
      NormalDataLogicImpl normalDataLogic) {
    instance.normalDataLogic = normalDataLogic;
  }
}
