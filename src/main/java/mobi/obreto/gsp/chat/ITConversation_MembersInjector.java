/*
 * Dagger members injector that gives an ITConversation its IDiscussDao. injectMembers asks the
 * provider for a DAO on each call. The static injectMDiscussDao only writes the field, so it can
 * be used directly.
 */
package mobi.obreto.gsp.chat;

import com.dallenor.core.access.db.IDiscussDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ITConversation_MembersInjector implements MembersInjector<ITConversation> {
    private final Provider<IDiscussDao> mDiscussDaoProvider;

    public ITConversation_MembersInjector(Provider<IDiscussDao> mDiscussDaoProvider) {
        this.mDiscussDaoProvider = mDiscussDaoProvider;
    }

    public static MembersInjector<ITConversation> create(
            Provider<IDiscussDao> mDiscussDaoProvider) {
        return new ITConversation_MembersInjector(mDiscussDaoProvider);
    }

    @Override
    public void injectMembers(ITConversation instance) {
        // Calls get on every injection, so scoping of the provider decides whether instances share
        // one DAO.
        injectMDiscussDao(instance, mDiscussDaoProvider.get());
    }

    public static void injectMDiscussDao(
            ITConversation instance, IDiscussDao mDiscussDao) {
        instance.mDiscussDao = mDiscussDao;
    }
}
