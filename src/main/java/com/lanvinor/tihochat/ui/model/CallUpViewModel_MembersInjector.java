/*
 * Fills CallUpViewModel's logic field through Dagger's MembersInjector contract. create wraps a
 * Provider, and injectMembers asks that Provider for an IFPDataLogic on each call and passes it to
 * injectLogic, which writes it straight into the package-visible field.
 */
package com.lanvinor.tihochat.ui.model;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallUpViewModel_MembersInjector
    implements MembersInjector<CallUpViewModel> {
  private final Provider<IFPDataLogic> logicProvider;

  public CallUpViewModel_MembersInjector(Provider<IFPDataLogic> logicProvider) {
    this.logicProvider = logicProvider;
  }

  public static MembersInjector<CallUpViewModel> create(Provider<IFPDataLogic> logicProvider) {
    return new CallUpViewModel_MembersInjector(logicProvider);
  }

  @Override
  public void injectMembers(CallUpViewModel instance) {
    injectLogic(instance, logicProvider.get());
  }

  /**
   * Static so a caller that already holds an IFPDataLogic can set the field without going through
   * a Provider.
   */
  public static void injectLogic(CallUpViewModel instance, IFPDataLogic logic) {
    instance.logic = logic;
  }
}
