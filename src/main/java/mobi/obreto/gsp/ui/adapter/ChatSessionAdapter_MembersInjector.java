/*
 * Copies an IContactLogic into a ChatSessionAdapter's mContactLogic field. The provider is kept
 * from construction, and each injectMembers call asks it for a value and passes that to the static
 * setter, which callers can also use directly with an explicit instance.
 */
package mobi.obreto.gsp.ui.adapter;

import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSessionAdapter_MembersInjector implements MembersInjector<ChatSessionAdapter> {
  private final Provider<IContactLogic> mContactLogicProvider;

  public ChatSessionAdapter_MembersInjector(Provider<IContactLogic> mContactLogicProvider) {
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<ChatSessionAdapter> create(Provider<IContactLogic> mContactLogicProvider) {
    return new ChatSessionAdapter_MembersInjector(mContactLogicProvider);
  }

  @Override
  public void injectMembers(ChatSessionAdapter instance) {
    // A fresh get() on every call means the provider alone decides whether adapters share one
    // instance.
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMContactLogic(ChatSessionAdapter instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }
}
