/*
 * Dagger members injector that fills the location logic and normal data logic fields of a
 * HomeLocationFragment. It keeps one provider per field, calls each provider's get when
 * injectMembers runs, and assigns the results directly to the fragment's fields, so those fields
 * must be visible from this package.
 */
package com.lanvinor.tihochat.ui.fragment;

import com.dallenor.core.logic.ILocationLogic;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLocationFragment_MembersInjector implements MembersInjector<HomeLocationFragment> {
  private final Provider<ILocationLogic> mLocationLogicProvider;

  private final Provider<NormalDataLogicImpl> normalDataLogicProvider;

  public HomeLocationFragment_MembersInjector(Provider<ILocationLogic> mLocationLogicProvider,
      Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    this.mLocationLogicProvider = mLocationLogicProvider;
    this.normalDataLogicProvider = normalDataLogicProvider;
  }

  public static MembersInjector<HomeLocationFragment> create(
      Provider<ILocationLogic> mLocationLogicProvider,
      Provider<NormalDataLogicImpl> normalDataLogicProvider) {
    return new HomeLocationFragment_MembersInjector(mLocationLogicProvider, normalDataLogicProvider);
  }

  @Override
  public void injectMembers(HomeLocationFragment instance) {
    // A value is taken from each provider on every injection; whether it is a shared instance
    // depends on that provider's binding.
    injectMLocationLogic(instance, mLocationLogicProvider.get());
    injectNormalDataLogic(instance, normalDataLogicProvider.get());
  }

  /**
   * The static setters allow one field to be assigned without an injector instance.
   */
  public static void injectMLocationLogic(HomeLocationFragment instance,
      ILocationLogic mLocationLogic) {
    instance.mLocationLogic = mLocationLogic;
  }

  public static void injectNormalDataLogic(HomeLocationFragment instance,
      NormalDataLogicImpl normalDataLogic) {
    instance.normalDataLogic = normalDataLogic;
  }
}
