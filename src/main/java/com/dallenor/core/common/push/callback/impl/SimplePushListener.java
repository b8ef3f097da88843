package com.dallenor.core.common.push.callback.impl;

import com.dallenor.core.common.push.callback.PushListener;

public class SimplePushListener implements PushListener {
    @Override
    public void onReceive(Object message) {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onClosing() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onDisconnecting() {

    }

    @Override
    public void onException(Throwable cause) {

    }
}
