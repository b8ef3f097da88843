/*
 * Dagger MembersInjector for DiscussionGroupMemberViewModel. It keeps a Provider of
 * IDiscussGroupLogic, and injectMembers takes one instance from that Provider and writes it into
 * the view model's package-visible mDiscussGroupLogic field. The static injectMDiscussGroupLogic
 * does the same assignment with an instance the caller supplies.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.IDiscussGroupLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscussionGroupMemberViewModel_MembersInjector
    implements MembersInjector<DiscussionGroupMemberViewModel> {
  private final Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider;

  public DiscussionGroupMemberViewModel_MembersInjector(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    this.mDiscussGroupLogicProvider = mDiscussGroupLogicProvider;
  }

  public static MembersInjector<DiscussionGroupMemberViewModel> create(
      Provider<IDiscussGroupLogic> mDiscussGroupLogicProvider) {
    return new DiscussionGroupMemberViewModel_MembersInjector(mDiscussGroupLogicProvider);
  }

  @Override
  public void injectMembers(DiscussionGroupMemberViewModel instance) {
    // get() is called once per injection, so whether instances are shared depends on how the
    // Provider is bound.
    injectMDiscussGroupLogic(instance, mDiscussGroupLogicProvider.get());
  }

  public static void injectMDiscussGroupLogic(DiscussionGroupMemberViewModel instance,
      IDiscussGroupLogic mDiscussGroupLogic) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.mDiscussGroupLogic = mDiscussGroupLogic;
  }
}
