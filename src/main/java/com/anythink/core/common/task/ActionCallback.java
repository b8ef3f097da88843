package com.anythink.core.common.task;

public interface ActionCallback {
    void onSuccess(String name);

    void onFail(int errorCode, String name);
}
