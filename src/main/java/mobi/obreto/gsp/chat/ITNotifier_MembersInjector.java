/*
 * Fills ITNotifier's mDiscussDao and mContactLogic fields from two providers held since
 * construction. injectMembers takes one value from each provider on every call, the DAO first and
 * then the contact logic. The static inject methods let a caller set one field directly without
 * going through the providers.
 */
package mobi.obreto.gsp.chat;

import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ITNotifier_MembersInjector implements MembersInjector<ITNotifier> {
  private final Provider<IDiscussDao> mDiscussDaoProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  public ITNotifier_MembersInjector(Provider<IDiscussDao> mDiscussDaoProvider, Provider<IContactLogic> mContactLogicProvider) {  
    this.mDiscussDaoProvider = mDiscussDaoProvider;
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<ITNotifier> create(Provider<IDiscussDao> mDiscussDaoProvider, Provider<IContactLogic> mContactLogicProvider) {  
      return new ITNotifier_MembersInjector(mDiscussDaoProvider, mContactLogicProvider);
  }

  @Override
  public void injectMembers(ITNotifier instance) {  
    // Whether get() returns a shared or a new instance depends on the provider's binding, not on
    // this code.
    injectMDiscussDao(instance, mDiscussDaoProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMDiscussDao(ITNotifier instance, IDiscussDao mDiscussDao) {  
    instance.mDiscussDao = mDiscussDao;
  }

  public static void injectMContactLogic(ITNotifier instance, IContactLogic mContactLogic) {  
    instance.mContactLogic = mContactLogic;
  }
}
