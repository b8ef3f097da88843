package com.dallenor.core.access.db.impl;

import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDaoImpl_MembersInjector implements MembersInjector<MessageDaoImpl> {
  private final Provider<IPhotoWallDao> mPhotoWallDaoProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  public MessageDaoImpl_MembersInjector(
      Provider<IPhotoWallDao> mPhotoWallDaoProvider, Provider<IContactLogic> mContactLogicProvider) {
    this.mPhotoWallDaoProvider = mPhotoWallDaoProvider;
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<MessageDaoImpl> create(
      Provider<IPhotoWallDao> mPhotoWallDaoProvider, Provider<IContactLogic> mContactLogicProvider) {
    return new MessageDaoImpl_MembersInjector(mPhotoWallDaoProvider, mContactLogicProvider);
  }

  @Override
  public void injectMembers(MessageDaoImpl instance) {
    injectMPhotoWallDao(instance, mPhotoWallDaoProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMPhotoWallDao(MessageDaoImpl instance, IPhotoWallDao mPhotoWallDao) {
    instance.mPhotoWallDao = mPhotoWallDao;
  }

  public static void injectMContactLogic(MessageDaoImpl instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }
}
