/*
 * Sets LocationActivity's mLocationLogic field from a Provider. create wraps the provider, and
 * each injectMembers call asks it for a value and assigns it through injectMLocationLogic.
 */
package com.lanvinor.tihochat.ui.activity.location;

import com.dallenor.core.logic.ILocationLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {

  private final Provider<ILocationLogic> mLocationLogicProvider;

  public LocationActivity_MembersInjector(Provider<ILocationLogic> mLocationLogicProvider) {
    this.mLocationLogicProvider = mLocationLogicProvider;
  }

  public static MembersInjector<LocationActivity> create(Provider<ILocationLogic> mLocationLogicProvider) {
    return new LocationActivity_MembersInjector(mLocationLogicProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectMLocationLogic(instance, mLocationLogicProvider.get());
  }

  /**
   * Writes the field directly, which needs package access, so this class sits in the activity's
   * package.
   */
  public static void injectMLocationLogic(LocationActivity instance, ILocationLogic mLocationLogic) {
    instance.mLocationLogic = mLocationLogic;
  }
}
