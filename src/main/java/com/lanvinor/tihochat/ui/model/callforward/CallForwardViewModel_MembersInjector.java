/*
 * Gives CallForwardViewModel its IFPDataLogic under Dagger's MembersInjector contract. The
 * Provider is captured once at construction; injectMembers requests a value from it on every call,
 * and the static injectLogic assigns that value directly to the package-visible logic field.
 */
package com.lanvinor.tihochat.ui.model.callforward;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallForwardViewModel_MembersInjector
    implements MembersInjector<CallForwardViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public CallForwardViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<CallForwardViewModel> create(
      Provider<IFPDataLogic> logicProvider) {
    return new CallForwardViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(CallForwardViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  public static void injectLogic(CallForwardViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
