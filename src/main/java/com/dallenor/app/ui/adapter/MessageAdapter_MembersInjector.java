/*
 * Injects a push logic and an account logic into a MessageAdapter's fields from two providers.
 * create and the constructor only store the providers. injectMembers asks each provider for a
 * value at call time and writes it through the static setters, push logic first. Either static
 * setter can also be called on its own to set one field.
 */
package com.dallenor.app.ui.adapter;

import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAdapter_MembersInjector
    implements MembersInjector<MessageAdapter> {
  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IAccountLogic> mAccountLogicProvider;

  public MessageAdapter_MembersInjector(
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider) {
    this.mPushLogicProvider = mPushLogicProvider;
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<MessageAdapter> create(
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IAccountLogic> mAccountLogicProvider) {
    return new MessageAdapter_MembersInjector(mPushLogicProvider, mAccountLogicProvider);
  }

  @Override
  public void injectMembers(MessageAdapter instance) {
    // The providers are queried on every call, so each injected adapter gets whatever each
    // provider returns at that moment.
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  public static void injectMPushLogic(
      MessageAdapter instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMAccountLogic(
      MessageAdapter instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }
}
