package com.dallenor.core.common.push.callback;

public interface AuthListener {
    void onAuthSuccess();

    void onAuthError();

    void onKickOut();
}
