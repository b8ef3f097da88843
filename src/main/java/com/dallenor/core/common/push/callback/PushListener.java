package com.dallenor.core.common.push.callback;

public interface PushListener {
    void onReceive(Object message);

    void onConnecting();

    void onConnected();

    void onClosing();

    void onClosed();

    void onDisconnecting();

    void onException(Throwable cause);
}
