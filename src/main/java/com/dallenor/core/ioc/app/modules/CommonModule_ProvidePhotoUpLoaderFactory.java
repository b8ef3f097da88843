/*
 * Wraps CommonModule.providePhotoUpLoader as a Provider. Each get() obtains an IUpLoadClient from
 * the held provider, passes it to the module method and throws if the result is null. Nothing is
 * stored between calls, so each get() constructs a fresh PhotoUpLoader; sharing one instance
 * relies on a caching provider around this factory. The static create and provideInstance methods
 * cover building the factory and creating an instance directly.
 */
package com.dallenor.core.ioc.app.modules;

import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.core.client.IUpLoadClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvidePhotoUpLoaderFactory implements Factory<IPhotoUpLoader> {
  private final CommonModule module;
  private final Provider<IUpLoadClient> upLoadClientProvider;

  public CommonModule_ProvidePhotoUpLoaderFactory(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    this.module = module;
    this.upLoadClientProvider = upLoadClientProvider;
  }

  @Override
  public IPhotoUpLoader get() {
    return provideInstance(module, upLoadClientProvider);
  }

  public static IPhotoUpLoader provideInstance(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    // The client provider is queried on every call, never in the constructor.
    return proxyProvidePhotoUpLoader(module, upLoadClientProvider.get());
  }

  public static CommonModule_ProvidePhotoUpLoaderFactory create(
      CommonModule module, Provider<IUpLoadClient> upLoadClientProvider) {
    return new CommonModule_ProvidePhotoUpLoaderFactory(module, upLoadClientProvider);
  }

  public static IPhotoUpLoader proxyProvidePhotoUpLoader(
      CommonModule instance, IUpLoadClient upLoadClient) {
    // A null return from providePhotoUpLoader ends here in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providePhotoUpLoader(upLoadClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
