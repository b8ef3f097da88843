/*
 * Dagger MembersInjector for NormalDataLogicImpl: injectMembers takes one NormalDataNet from its
 * provider and writes it into the instance's normalDataNet field.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.net.impl.NormalDataNet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalDataLogicImpl_MembersInjector
    implements MembersInjector<NormalDataLogicImpl> {
  private final Provider<NormalDataNet> normalDataNetProvider;

  public NormalDataLogicImpl_MembersInjector(Provider<NormalDataNet> normalDataNetProvider) {
    this.normalDataNetProvider = normalDataNetProvider;
  }

  public static MembersInjector<NormalDataLogicImpl> create(
      Provider<NormalDataNet> normalDataNetProvider) {
    return new NormalDataLogicImpl_MembersInjector(normalDataNetProvider);
  }

  @Override
  public void injectMembers(NormalDataLogicImpl instance) {
    injectNormalDataNet(instance, normalDataNetProvider.get());
  }

  public static void injectNormalDataNet(
      NormalDataLogicImpl instance, NormalDataNet normalDataNet) {
    // Direct write into the package-visible @Inject field; the static form lets a caller supply
    // the value without a provider.
    instance.normalDataNet = normalDataNet;
  }
}
