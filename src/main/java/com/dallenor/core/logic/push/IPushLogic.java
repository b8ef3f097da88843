/*
 * Contract for the chat push connection: starting and stopping it, reporting one of three
 * connection states, sending a message with a result callback, managing listeners, and reading the
 * photo notification count and unread photo messages.
 */
package com.dallenor.core.logic.push;

import com.dallenor.core.entity.UnreadPhotoMsgEntity;

import java.util.List;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;

public interface IPushLogic {
    enum Status {
        Disconnect,
        Connecting,
        Connected
    }

    void connectChatServer();

    void disConnectChatServer();

    void addListener(PushLogicListener listener);

    void removeListener(PushLogicListener listener);

    void sendMessage(ITMessage message, ITCallBack callBack);

    Status getStatus();

    boolean isConnecting();

    boolean isConnected();

    int getPhotoNotifyCount();

    void resetPhotoNotifyCount();

    List<UnreadPhotoMsgEntity> getPhotoUnread();
}
