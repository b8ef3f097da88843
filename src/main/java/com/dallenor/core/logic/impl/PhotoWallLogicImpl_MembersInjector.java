/*
 * Sets the five dependency fields of a PhotoWallLogicImpl from Dagger providers. The constructor
 * or create stores one provider per field; injectMembers then calls get on each provider and
 * passes the result to a static setter that writes the matching field directly. The static setters
 * can also be called on their own to set a single field without going through the providers.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoWallLogicImpl_MembersInjector implements MembersInjector<PhotoWallLogicImpl> {
  /**
   * injectMembers asks every provider for a value on each call, so injecting two instances calls
   * get twice on each provider.
   */
  private final Provider<IPhotoWallDao> mPhotoWallDaoProvider;

  private final Provider<IPhotoWallNet> mPhotoWallNetProvider;

  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  private final Provider<IPhotoUpLoader> mPhotoUpLoaderProvider;

  public PhotoWallLogicImpl_MembersInjector(Provider<IPhotoWallDao> mPhotoWallDaoProvider,
      Provider<IPhotoWallNet> mPhotoWallNetProvider, Provider<IPushLogic> mPushLogicProvider,
      Provider<IContactLogic> mContactLogicProvider,
      Provider<IPhotoUpLoader> mPhotoUpLoaderProvider) {
    this.mPhotoWallDaoProvider = mPhotoWallDaoProvider;
    this.mPhotoWallNetProvider = mPhotoWallNetProvider;
    this.mPushLogicProvider = mPushLogicProvider;
    this.mContactLogicProvider = mContactLogicProvider;
    this.mPhotoUpLoaderProvider = mPhotoUpLoaderProvider;
  }

  /**
   * Only forwards to the constructor, with the same parameter order: dao, net, push logic, contact
   * logic, uploader.
   */
  public static MembersInjector<PhotoWallLogicImpl> create(
      Provider<IPhotoWallDao> mPhotoWallDaoProvider, Provider<IPhotoWallNet> mPhotoWallNetProvider,
      Provider<IPushLogic> mPushLogicProvider, Provider<IContactLogic> mContactLogicProvider,
      Provider<IPhotoUpLoader> mPhotoUpLoaderProvider) {
    return new PhotoWallLogicImpl_MembersInjector(
        mPhotoWallDaoProvider,
        mPhotoWallNetProvider,
        mPushLogicProvider,
        mContactLogicProvider,
        mPhotoUpLoaderProvider);
  }

  @Override
  public void injectMembers(PhotoWallLogicImpl instance) {

    // Fields are filled in this fixed order, so a provider that throws leaves the fields after it
    // unset on the instance.
    injectMPhotoWallDao(instance, mPhotoWallDaoProvider.get());
    injectMPhotoWallNet(instance, mPhotoWallNetProvider.get());
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
    injectMPhotoUpLoader(instance, mPhotoUpLoaderProvider.get());
  }

  /**
   * Writes the field with no null check, so passing null leaves the field null.
   */
  public static void injectMPhotoWallDao(PhotoWallLogicImpl instance, IPhotoWallDao mPhotoWallDao) {
    instance.mPhotoWallDao = mPhotoWallDao;
  }

  public static void injectMPhotoWallNet(PhotoWallLogicImpl instance, IPhotoWallNet mPhotoWallNet) {
    instance.mPhotoWallNet = mPhotoWallNet;
  }

  public static void injectMPushLogic(PhotoWallLogicImpl instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMContactLogic(PhotoWallLogicImpl instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }

  public static void injectMPhotoUpLoader(PhotoWallLogicImpl instance,
      IPhotoUpLoader mPhotoUpLoader) {
    instance.mPhotoUpLoader = mPhotoUpLoader;
  }
}
