package com.dallenor.app.ui.activity;

import com.dallenor.core.logic.IPhotoWallLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. It writes mPhotoWallLogic directly, so that field must stay
 * non-private. initLogic triggers it through the app component.
 */
public final class UpLoadPhotoActivity_MembersInjector implements MembersInjector<UpLoadPhotoActivity> {
  private final Provider<IPhotoWallLogic> mPhotoWallLogicProvider;

  public UpLoadPhotoActivity_MembersInjector(Provider<IPhotoWallLogic> mPhotoWallLogicProvider) {
    this.mPhotoWallLogicProvider = mPhotoWallLogicProvider;
  }

  public static MembersInjector<UpLoadPhotoActivity> create(
      Provider<IPhotoWallLogic> mPhotoWallLogicProvider) {
    return new UpLoadPhotoActivity_MembersInjector(mPhotoWallLogicProvider);
  }

  @Override
  public void injectMembers(UpLoadPhotoActivity instance) {
    injectMPhotoWallLogic(instance, mPhotoWallLogicProvider.get());
  }

  public static void injectMPhotoWallLogic(
      UpLoadPhotoActivity instance, IPhotoWallLogic mPhotoWallLogic) {
    instance.mPhotoWallLogic = mPhotoWallLogic;
  }
}
