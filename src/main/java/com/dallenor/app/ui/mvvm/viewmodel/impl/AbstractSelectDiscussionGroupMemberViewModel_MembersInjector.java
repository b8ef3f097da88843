/*
 * Dagger members injector for the abstract selection view model. It keeps a provider of the group
 * logic, and injectMembers takes one instance from it and writes it into the package-private
 * mDiscussGroupLogic field. The static injectMDiscussGroupLogic does the same write with an
 * instance the caller supplies, which is why the field cannot be private.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IDiscussGroupLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSelectDiscussionGroupMemberViewModel_MembersInjector implements MembersInjector<AbstractSelectDiscussionGroupMemberViewModel> {
  private final Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider;

  public AbstractSelectDiscussionGroupMemberViewModel_MembersInjector(Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    this.mDiscussGroupLogicProvider = mDiscussGroupLogicProvider;
  }

  public static MembersInjector<AbstractSelectDiscussionGroupMemberViewModel> create(Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    return new AbstractSelectDiscussionGroupMemberViewModel_MembersInjector(mDiscussGroupLogicProvider);
  }

  @Override
  public void injectMembers(AbstractSelectDiscussionGroupMemberViewModel instance) {
    // Calls get() once per injection; whether that returns a shared instance depends on how the
    // provider is bound.
    injectMDiscussGroupLogic(instance, mDiscussGroupLogicProvider.get());
  }

  public static void injectMDiscussGroupLogic(AbstractSelectDiscussionGroupMemberViewModel instance, IDiscussGroupLogic mDiscussGroupLogic) {
    instance.mDiscussGroupLogic = mDiscussGroupLogic;
  }
}
