package com.dallenor.core.logic.impl;

import com.dallenor.core.access.net.ILocationNet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the single location net field of LocationLogic from its
 * provider.
 */
public final class LocationLogic_MembersInjector implements MembersInjector<LocationLogic> {
  private final Provider<ILocationNet> mLocationNetProvider;

  public LocationLogic_MembersInjector(Provider<ILocationNet> mLocationNetProvider) {
    this.mLocationNetProvider = mLocationNetProvider;
  }

  public static MembersInjector<LocationLogic> create(Provider<ILocationNet> mLocationNetProvider) {
    return new LocationLogic_MembersInjector(mLocationNetProvider);
  }

  @Override
  public void injectMembers(LocationLogic instance) {
    injectMLocationNet(instance, mLocationNetProvider.get());
  }

  public static void injectMLocationNet(LocationLogic instance, ILocationNet mLocationNet) {
    instance.mLocationNet = mLocationNet;
  }
}
