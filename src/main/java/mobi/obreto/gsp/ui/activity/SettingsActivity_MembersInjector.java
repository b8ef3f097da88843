/*
 * Dagger members injector that fills SettingsActivity's mAccountLogic field from the given
 * IAccountLogic provider.
 */
package mobi.obreto.gsp.ui.activity;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<IAccountLogic> mAccountLogicProvider;

  public SettingsActivity_MembersInjector(Provider<IAccountLogic> mAccountLogicProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<IAccountLogic> mAccountLogicProvider) {
    return new SettingsActivity_MembersInjector(mAccountLogicProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Calls the provider on every injection; whether the instance is new or shared depends on how
    // the binding is scoped.
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  public static void injectMAccountLogic(
      SettingsActivity instance, IAccountLogic mAccountLogic) {
    // Assigns the field directly, so it must stay non-private.
    instance.mAccountLogic = mAccountLogic;
  }
}
