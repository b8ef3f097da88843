package com.dallenor.app.ui.mvvm.viewmodel;

import androidx.databinding.Observable;

import com.dallenor.core.mvvm.IBindViewModel;

/**
 * Chat session screen. Title, private and public session notifications and recommend friend state
 * have no getters here; views receive them only through the registered property callbacks.
 */
public interface IChatSessionViewModel extends IBindViewModel {

    /**
     * refresh notify tip
     */
    void refreshNotifyTip();

    /**
     * get uid
     */
    String getUid();

    /**
     * set uid
     */
    void setUid(String uid);

    /**
     * update title callback
     */
    void addTitleChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * private session notify callback
     */
    void addPrivateSessionNotifyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * public session notify callback
     */
    void addPublicSessionNotifyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * on click recommend friend
     */
    void onRecommendFriendClick();

    /**
     * add recommend friend callback
     */
    void addRecommendFriendChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback);

    /**
     * handle recommend friend
     */
    void handleRecommendFriend();

    /**
     * connect chat service
     */
    void connectChatService();

}
