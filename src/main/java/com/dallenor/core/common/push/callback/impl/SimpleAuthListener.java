package com.dallenor.core.common.push.callback.impl;

import com.dallenor.core.common.push.callback.AuthListener;

public class SimpleAuthListener implements AuthListener {
    @Override
    public void onAuthSuccess() {

    }

    @Override
    public void onAuthError() {

    }

    @Override
    public void onKickOut() {

    }
}
