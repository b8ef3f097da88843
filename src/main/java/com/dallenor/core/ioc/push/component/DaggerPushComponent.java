/*
 * Implements PushComponent by wiring one memoizing provider per PushModule binding. The Builder
 * collects a required PushModule, build() checks it and constructs the component, and initialize()
 * wraps each module factory in DoubleCheck. Each getter just reads its provider, so the first call
 * creates the object through PushModule and later calls on the same component return that same
 * instance. Components built from separate builders keep separate instances.
 */
package com.dallenor.core.ioc.push.component;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.manager.IConnectionManager;
import com.dallenor.core.common.push.manager.IHeartBeatManager;
import com.dallenor.core.common.push.manager.IMessageManager;
import com.dallenor.core.ioc.push.modules.PushModule;
import com.dallenor.core.ioc.push.modules.PushModule_ProvideAuthManagerFactory;
import com.dallenor.core.ioc.push.modules.PushModule_ProvideConnectionManagerFactory;
import com.dallenor.core.ioc.push.modules.PushModule_ProvideHeartBeatManagerFactory;
import com.dallenor.core.ioc.push.modules.PushModule_ProvideMessageManagerFactory;
import com.dallenor.core.ioc.push.modules.PushModule_ProvidePushClientFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPushComponent implements PushComponent {
  private Provider<AbstractPushClient> providePushClientProvider;

  private Provider<IAuthManager> provideAuthManagerProvider;

  private Provider<IHeartBeatManager> provideHeartBeatManagerProvider;

  private Provider<IConnectionManager> provideConnectionManagerProvider;

  private Provider<IMessageManager> provideMessageManagerProvider;

  private DaggerPushComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Only providers are set up here; no push object is created until its getter is first called.
    this.providePushClientProvider =
        DoubleCheck.provider(PushModule_ProvidePushClientFactory.create(builder.pushModule));

    this.provideAuthManagerProvider =
        DoubleCheck.provider(PushModule_ProvideAuthManagerFactory.create(builder.pushModule));

    this.provideHeartBeatManagerProvider =
        DoubleCheck
            .provider(PushModule_ProvideHeartBeatManagerFactory.create(builder.pushModule));

    this.provideConnectionManagerProvider =
        DoubleCheck
            .provider(PushModule_ProvideConnectionManagerFactory.create(builder.pushModule));

    this.provideMessageManagerProvider =
        DoubleCheck.provider(PushModule_ProvideMessageManagerFactory.create(builder.pushModule));
  }

  @Override
  public AbstractPushClient getPushClient() {
    return providePushClientProvider.get();
  }

  @Override
  public IAuthManager getAuthManager() {
    return provideAuthManagerProvider.get();
  }

  @Override
  public IHeartBeatManager getHeartBeatManager() {
    return provideHeartBeatManagerProvider.get();
  }

  @Override
  public IConnectionManager getConnectionManager() {
    return provideConnectionManagerProvider.get();
  }

  @Override
  public IMessageManager getMessageManager() {
    return provideMessageManagerProvider.get();
  }

  public static final class Builder {
    private PushModule pushModule;

    private Builder() {}

    public PushComponent build() {
      // Throws IllegalStateException if pushModule(...) was never called, since every binding
      // needs the module.
      Preconditions.checkBuilderRequirement(pushModule, PushModule.class);
      return new DaggerPushComponent(this);
    }

    public Builder pushModule(PushModule pushModule) {
      // Rejects null immediately with a NullPointerException, so a null module is caught at this
      // setter rather than at build().
      this.pushModule = Preconditions.checkNotNull(pushModule);
      return this;
    }
  }
}
