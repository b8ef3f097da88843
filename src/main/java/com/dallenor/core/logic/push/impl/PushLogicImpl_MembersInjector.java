/*
 * Sets the message DAO field of a PushLogicImpl. injectMembers asks the stored Dagger provider for
 * a value and writes it straight into the field through the static setter, which can also be used
 * on its own.
 */
package com.dallenor.core.logic.push.impl;

import com.dallenor.core.access.db.IMessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushLogicImpl_MembersInjector implements MembersInjector<PushLogicImpl> {
  private final Provider<IMessageDao> mMessageDaoProvider;

  public PushLogicImpl_MembersInjector(Provider<IMessageDao> mMessageDaoProvider) {
    this.mMessageDaoProvider = mMessageDaoProvider;
  }

  public static MembersInjector<PushLogicImpl> create(Provider<IMessageDao> mMessageDaoProvider) {
    return new PushLogicImpl_MembersInjector(mMessageDaoProvider);
  }

  @Override
  public void injectMembers(PushLogicImpl instance) {

    injectMMessageDao(instance, mMessageDaoProvider.get());
  }

  public static void injectMMessageDao(PushLogicImpl instance, IMessageDao mMessageDao) {
    instance.mMessageDao = mMessageDao;
  }
}
