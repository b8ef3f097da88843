package com.dallenor.app.ui.activity;

import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<IAccountLogic> mAccountLogicProvider;

  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  private final Provider<IDiscussDao> mDiscussDaoProvider;

  public ChatActivity_MembersInjector(
      Provider<IAccountLogic> mAccountLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IDiscussDao> mDiscussDaoProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
    this.mPushLogicProvider = mPushLogicProvider;
    this.mContactLogicProvider = mContactLogicProvider;
    this.mDiscussDaoProvider = mDiscussDaoProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<IAccountLogic> mAccountLogicProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IDiscussDao> mDiscussDaoProvider) {
    return new ChatActivity_MembersInjector(
        mAccountLogicProvider, mPushLogicProvider, mContactLogicProvider, mDiscussDaoProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectMAccountLogic(instance, mAccountLogicProvider.get());
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
    injectMDiscussDao(instance, mDiscussDaoProvider.get());
  }

  public static void injectMAccountLogic(ChatActivity instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }

  public static void injectMPushLogic(ChatActivity instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMContactLogic(ChatActivity instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }

  public static void injectMDiscussDao(ChatActivity instance, IDiscussDao mDiscussDao) {
    instance.mDiscussDao = mDiscussDao;
  }
}
