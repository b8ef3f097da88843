/*
 * Declares the view model for unread photo messages: loadMsg fills the observable list, a flag is
 * exposed for the view, and item taps are reported back.
 */
package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.mvvm.IBindViewModel;

public interface IUnreadPhotoViewModel extends IBindViewModel {
    ObservableArrayList<UnreadPhotoMsgEntity> getList();

    ObservableBoolean getDataObservable();

    void loadMsg();

    void onItemClick(UnreadPhotoMsgEntity unreadPhotoMsgEntity);
}
