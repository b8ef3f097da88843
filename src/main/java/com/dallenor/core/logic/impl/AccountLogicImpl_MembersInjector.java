/*
 * Dagger MembersInjector for AccountLogicImpl. It holds one Provider per dependency, and when
 * injectMembers runs it obtains a value from each provider and writes it straight into the
 * matching field of the given instance. The static inject methods each perform a single field
 * write with a value already in hand, and create is a plain factory over the constructor.
 */
package com.dallenor.core.logic.impl;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLogicImpl_MembersInjector implements MembersInjector<AccountLogicImpl> {
  private final Provider<IAccountNet> accountNetProvider;

  private final Provider<IContactDao> contactDaoProvider;

  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IHttpRequestClient> mHttpRequestClientProvider;

  public AccountLogicImpl_MembersInjector(
      Provider<IAccountNet> accountNetProvider,
      Provider<IContactDao> contactDaoProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IHttpRequestClient> mHttpRequestClientProvider) {
    this.accountNetProvider = accountNetProvider;
    this.contactDaoProvider = contactDaoProvider;
    this.mPushLogicProvider = mPushLogicProvider;
    this.mHttpRequestClientProvider = mHttpRequestClientProvider;
  }

  public static MembersInjector<AccountLogicImpl> create(
      Provider<IAccountNet> accountNetProvider,
      Provider<IContactDao> contactDaoProvider,
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IHttpRequestClient> mHttpRequestClientProvider) {
    return new AccountLogicImpl_MembersInjector(
        accountNetProvider, contactDaoProvider, mPushLogicProvider, mHttpRequestClientProvider);
  }

  @Override
  public void injectMembers(AccountLogicImpl instance) {
    // Fields are filled in a fixed order: account net, contact DAO, push logic, HTTP client; each
    // get call may return a fresh or a shared object depending on how the binding is scoped.
    injectAccountNet(instance, accountNetProvider.get());
    injectContactDao(instance, contactDaoProvider.get());
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMHttpRequestClient(instance, mHttpRequestClientProvider.get());
  }

  public static void injectAccountNet(AccountLogicImpl instance, IAccountNet accountNet) {
    // Direct assignment requires the target field to be non-private and this class to share
    // AccountLogicImpl's package.
    instance.accountNet = accountNet;
  }

  public static void injectContactDao(AccountLogicImpl instance, IContactDao contactDao) {
    instance.contactDao = contactDao;
  }

  public static void injectMPushLogic(AccountLogicImpl instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMHttpRequestClient(
      AccountLogicImpl instance, IHttpRequestClient mHttpRequestClient) {
    instance.mHttpRequestClient = mHttpRequestClient;
  }
}
