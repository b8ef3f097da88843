/*
 * Sets ShakeActivity's two @Inject fields from Dagger providers. injectMembers asks each provider
 * for a value once per call and assigns the push logic before the contact logic. The static inject
 * methods set one field directly, which works because both fields are package-private and this
 * class is in the activity's package.
 */
package mobi.obreto.gsp.ui.activity;

import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.push.IPushLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeActivity_MembersInjector implements MembersInjector<ShakeActivity> {
  private final Provider<IPushLogic> mPushLogicProvider;

  private final Provider<IContactLogic> mContactLogicProvider;

  public ShakeActivity_MembersInjector(
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IContactLogic> mContactLogicProvider) {
    this.mPushLogicProvider = mPushLogicProvider;
    this.mContactLogicProvider = mContactLogicProvider;
  }

  public static MembersInjector<ShakeActivity> create(
      Provider<IPushLogic> mPushLogicProvider,
      Provider<IContactLogic> mContactLogicProvider) {
    return new ShakeActivity_MembersInjector(mPushLogicProvider, mContactLogicProvider);
  }

  @Override
  public void injectMembers(ShakeActivity instance) {
    injectMPushLogic(instance, mPushLogicProvider.get());
    injectMContactLogic(instance, mContactLogicProvider.get());
  }

  public static void injectMPushLogic(ShakeActivity instance, IPushLogic mPushLogic) {
    instance.mPushLogic = mPushLogic;
  }

  public static void injectMContactLogic(ShakeActivity instance, IContactLogic mContactLogic) {
    instance.mContactLogic = mContactLogic;
  }
}
