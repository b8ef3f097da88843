/*
 * Dagger MembersInjector for FPDataLogicImpl that fills its contact DAO and IFPDataNet fields from
 * two providers, with one get per field per injectMembers call.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IFPDataNet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FPDataLogicImpl_MembersInjector implements MembersInjector<FPDataLogicImpl> {
  private final Provider<IContactDao> mContactDaoProvider;

  private final Provider<IFPDataNet> fpDataNetProvider;

  /**
   * Providers are stored, not called; nothing is resolved until injectMembers runs.
   */
  public FPDataLogicImpl_MembersInjector(
      Provider<IContactDao> mContactDaoProvider, Provider<IFPDataNet> fpDataNetProvider) {
    this.mContactDaoProvider = mContactDaoProvider;
    this.fpDataNetProvider = fpDataNetProvider;
  }

  public static MembersInjector<FPDataLogicImpl> create(
      Provider<IContactDao> mContactDaoProvider, Provider<IFPDataNet> fpDataNetProvider) {
    return new FPDataLogicImpl_MembersInjector(mContactDaoProvider, fpDataNetProvider);
  }

  @Override
  public void injectMembers(FPDataLogicImpl instance) {
    injectMContactDao(instance, mContactDaoProvider.get());
    // Calling injectMembers again fetches values again and replaces both fields.
    injectFpDataNet(instance, fpDataNetProvider.get());
  }

  public static void injectMContactDao(FPDataLogicImpl instance, IContactDao mContactDao) {
    // Static form for a caller that already has the DAO; it touches no provider.
    instance.mContactDao = mContactDao;
  }

  public static void injectFpDataNet(FPDataLogicImpl instance, IFPDataNet fpDataNet) {
    instance.fpDataNet = fpDataNet;
  }
}
