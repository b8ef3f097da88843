/*
 * Sets ContactViewModel's contactLogic through Dagger's MembersInjector. The constructor stores a
 * Provider, injectMembers asks it for a value each time it runs, and injectContactLogic assigns
 * that value to the field. ContactViewModel reads the field only after its constructor has called
 * inject.
 */
package com.lanvinor.tihochat.ui.model.contact;

import com.dallenor.core.logic.IFPDataLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactViewModel_MembersInjector
    implements MembersInjector<ContactViewModel> {
  private final Provider<IFPDataLogic> contactLogicProvider;

  public ContactViewModel_MembersInjector(Provider<IFPDataLogic> contactLogicProvider) {
    this.contactLogicProvider = contactLogicProvider;
  }

  public static MembersInjector<ContactViewModel> create(
      Provider<IFPDataLogic> contactLogicProvider) {
    return new ContactViewModel_MembersInjector(contactLogicProvider);
  }

  @Override
  public void injectMembers(ContactViewModel instance) {
    injectContactLogic(instance, contactLogicProvider.get());
  }

  public static void injectContactLogic(ContactViewModel instance, IFPDataLogic contactLogic) {
    instance.contactLogic = contactLogic;
  }
}
