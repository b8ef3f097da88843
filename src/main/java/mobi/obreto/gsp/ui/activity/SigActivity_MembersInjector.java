/*
 * Sets SigActivity's one @Inject field from a Dagger provider, asking it for a value on each
 * injectMembers call; the static injectMAccountLogic assigns the package-private field directly.
 */
package mobi.obreto.gsp.ui.activity;

import com.dallenor.core.logic.IAccountLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigActivity_MembersInjector implements MembersInjector<SigActivity> {
  private final Provider<IAccountLogic> mAccountLogicProvider;

  public SigActivity_MembersInjector(Provider<IAccountLogic> mAccountLogicProvider) {
    this.mAccountLogicProvider = mAccountLogicProvider;
  }

  public static MembersInjector<SigActivity> create(Provider<IAccountLogic> mAccountLogicProvider) {
    return new SigActivity_MembersInjector(mAccountLogicProvider);
  }

  @Override
  public void injectMembers(SigActivity instance) {
    injectMAccountLogic(instance, mAccountLogicProvider.get());
  }

  public static void injectMAccountLogic(SigActivity instance, IAccountLogic mAccountLogic) {
    instance.mAccountLogic = mAccountLogic;
  }
}
