/*
 * Sets the mContactLogic field of a GroupAdapter, taking a fresh value from the stored provider on
 * each injectMembers call, while the static setter lets callers assign a given instance directly.
 * Either path replaces whatever the field held, including the value the adapter's own initializer
 * assigned.
 */
package mobi.obreto.gsp.ui.adapter;

import com.dallenor.core.logic.IContactLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAdapter_MembersInjector implements MembersInjector<GroupAdapter> {
  private final Provider<IContactLogic> mContactLogicProvider;

  public GroupAdapter_MembersInjector(Provider<IContactLogic> mContactLogicProvider) {
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<GroupAdapter> create(Provider<IContactLogic> mContactLogicProvider) {
    return new GroupAdapter_MembersInjector(mContactLogicProvider);
  }

  @Override
  public void injectMembers(GroupAdapter instance) {
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMContactLogic(GroupAdapter instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }
}
