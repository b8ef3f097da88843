/*
 * Contract for inviting address book contacts: loadAllPhoneContacts fills the observable list of
 * selectable contacts, sendSMS takes no arguments, and progressDialogStatus exposes an observable
 * boolean.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.entity.SelectPhoneContactEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface IInviteAddressBookFriendViewModel extends IBindViewModel {
    /**
     * list
     */
    ObservableArrayList<SelectPhoneContactEntity> list();

    /**
     * load all phone contacts
     */
    void loadAllPhoneContacts();

    /**
     * send sms
     */
    void sendSMS();

    /**
     * progress dialog status
     */
    ObservableBoolean progressDialogStatus();

}
