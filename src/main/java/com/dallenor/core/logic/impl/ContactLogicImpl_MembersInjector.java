/*
 * Dagger MembersInjector for ContactLogicImpl that takes one value from each of its two providers
 * and assigns it to the instance's DAO and net fields, with static helpers that do one assignment
 * each.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IContactNet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactLogicImpl_MembersInjector implements MembersInjector<ContactLogicImpl> {
  private final Provider<IContactDao> mContactDaoProvider;
  private final Provider<IContactNet> mContactNetProvider;

  public ContactLogicImpl_MembersInjector(
      Provider<IContactDao> mContactDaoProvider, Provider<IContactNet> mContactNetProvider) {
    this.mContactDaoProvider = mContactDaoProvider;
    this.mContactNetProvider = mContactNetProvider;
  }

  public static MembersInjector<ContactLogicImpl> create(
      Provider<IContactDao> mContactDaoProvider, Provider<IContactNet> mContactNetProvider) {
    return new ContactLogicImpl_MembersInjector(mContactDaoProvider, mContactNetProvider);
  }

  @Override
  public void injectMembers(ContactLogicImpl instance) {
    // The DAO is set before the net object; nothing here checks a provider's result, so a null
    // from get is stored as is.
    injectMContactDao(instance, mContactDaoProvider.get());
    injectMContactNet(instance, mContactNetProvider.get());
  }

  public static void injectMContactDao(ContactLogicImpl instance, IContactDao mContactDao) {
    instance.mContactDao = mContactDao;
  }

  public static void injectMContactNet(ContactLogicImpl instance, IContactNet mContactNet) {
    instance.mContactNet = mContactNet;
  }
}
