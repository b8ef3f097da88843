/*
 * Gives MyContactViewModel its contactLogic through Dagger's MembersInjector contract. The
 * Provider handed to create is kept final, injectMembers obtains an IFPDataLogic from it on each
 * call, and injectContactLogic assigns it; the ViewModel's constructor triggers this before
 * loadPhoneContactFomLocal can use the field.
 */
package com.lanvinor.tihochat.ui.model.contact;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactViewModel_MembersInjector
    implements MembersInjector<MyContactViewModel> {
  private final Provider<IFPDataLogic> contactLogicProvider;

  public MyContactViewModel_MembersInjector(Provider<IFPDataLogic> contactLogicProvider) {
    this.contactLogicProvider = contactLogicProvider;
  }

  public static MembersInjector<MyContactViewModel> create(Provider<IFPDataLogic> contactLogicProvider) {
    return new MyContactViewModel_MembersInjector(contactLogicProvider);
  }

  @Override
  public void injectMembers(MyContactViewModel instance) {
    injectContactLogic(instance, contactLogicProvider.get());
  }

  public static void injectContactLogic(MyContactViewModel instance, IFPDataLogic contactLogic) {
    instance.contactLogic = contactLogic;
  }
}
