package com.lanvinor.tihochat.ui.activity.location;

import com.dallenor.core.logic.ILocationLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceMapActivity_MembersInjector implements MembersInjector<GeofenceMapActivity> {
  private final Provider<ILocationLogic> mLocationLogicProvider;

  public GeofenceMapActivity_MembersInjector(Provider<ILocationLogic> mLocationLogicProvider) {
    this.mLocationLogicProvider = mLocationLogicProvider;
  }

  public static MembersInjector<GeofenceMapActivity> create(
      Provider<ILocationLogic> mLocationLogicProvider) {
    return new GeofenceMapActivity_MembersInjector(mLocationLogicProvider);
  }

  @Override
  public void injectMembers(GeofenceMapActivity instance) {
    injectMLocationLogic(instance, mLocationLogicProvider.get());
  }

  public static void injectMLocationLogic(GeofenceMapActivity instance,
      ILocationLogic mLocationLogic) {
    instance.mLocationLogic = mLocationLogic;
  }
}
