/*
 * Dagger MembersInjector for DiscussGroupLogicImpl. injectMembers pulls the discussion DAO, the
 * discussion net object and the contact logic from their providers and writes each into the
 * instance field of the same role. Besides DAO and network access, the target receives another
 * logic object, IContactLogic, so that binding must be resolvable when this runs.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscussGroupLogicImpl_MembersInjector
    implements MembersInjector<DiscussGroupLogicImpl> {
  private final Provider<IDiscussDao> mDiscussDaoProvider;

  private final Provider<IDiscussNet> mDiscussNetProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  public DiscussGroupLogicImpl_MembersInjector(
      Provider<IDiscussDao> mDiscussDaoProvider,
      Provider<IDiscussNet> mDiscussNetProvider,
      Provider<IContactLogic> mContactLogicProvider) {
    this.mDiscussDaoProvider = mDiscussDaoProvider;
    this.mDiscussNetProvider = mDiscussNetProvider;
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<DiscussGroupLogicImpl> create(
      Provider<IDiscussDao> mDiscussDaoProvider,
      Provider<IDiscussNet> mDiscussNetProvider,
      Provider<IContactLogic> mContactLogicProvider) {
    return new DiscussGroupLogicImpl_MembersInjector(
        mDiscussDaoProvider, mDiscussNetProvider, mContactLogicProvider);
  }

  @Override
  public void injectMembers(DiscussGroupLogicImpl instance) {
    // Each get runs at injection time, not at construction, so the providers are consulted only
    // when injectMembers is called, in the order DAO, net, contact logic.
    injectMDiscussDao(instance, mDiscussDaoProvider.get());
    injectMDiscussNet(instance, mDiscussNetProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMDiscussDao(DiscussGroupLogicImpl instance, IDiscussDao mDiscussDao) {
    instance.mDiscussDao = mDiscussDao;
  }

  public static void injectMDiscussNet(DiscussGroupLogicImpl instance, IDiscussNet mDiscussNet) {
    instance.mDiscussNet = mDiscussNet;
  }

  public static void injectMContactLogic(
      DiscussGroupLogicImpl instance, IContactLogic mContactLogic) {
    // Overwrites any value already in the field.
    instance.mContactLogic = mContactLogic;
  }
}
