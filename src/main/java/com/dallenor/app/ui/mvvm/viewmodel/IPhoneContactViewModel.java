/*
 * Contract for the phone contact list: loadPhotoContactFomLocal loads locally stored contacts,
 * onSearchChange receives the search text, and onClickOperation and onItemClick each receive the
 * tapped PhoneContactEntity.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface IPhoneContactViewModel extends IBindViewModel {
    /**
     * get list
     */
    ObservableArrayList<PhoneContactEntity> getList();

    /**
     * onSearchChange
     */
    void onSearchChange(String str);

    /**
     * onClickOperation
     */
    void onClickOperation(PhoneContactEntity entity);

    /**
     * load phone contacts from local
     */
    void loadPhotoContactFomLocal();

    /**
     * on Item click
     */
    void onItemClick(PhoneContactEntity item);
}
