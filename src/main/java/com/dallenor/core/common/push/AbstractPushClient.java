package com.dallenor.core.common.push;

import com.dallenor.core.common.push.callback.PushListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractPushClient {

    public enum Status {
        Connecting, Disconnecting, Closing, Active, Inactive
    }

    private final List<PushListener> mList = new CopyOnWriteArrayList<>();

    public List<PushListener> getList() {
        return mList;
    }

    public void addPushListener(PushListener listener) {
        mList.add(listener);
    }

    public void removePushListener(PushListener listener) {
        mList.remove(listener);
    }

    public void clear() {
        mList.clear();
    }

    public abstract Status getStatus();

    public abstract void connect(String addr, int port);

    public abstract void disconnect();

    public abstract void close();

    public abstract boolean isOpen();

    public abstract void sendMessage(Object message);
}
