/*
 * Defines the listener registry and connection contract shared by video clients. Concrete
 * subclasses supply the transport and status, and they reach the registered listeners through
 * getList.
 */
package com.welmelin.video.socket;

import com.welmelin.video.callback.VideoConnecCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractVideoClient {


    /**
     * A copy-on-write list: dispatch loops iterate over a snapshot, so a listener may add or
     * remove listeners during a callback without a ConcurrentModificationException.
     */
    private List<PushListener> mList=new CopyOnWriteArrayList<>();

    public static enum Status {
        Connecting,
        Disconnecting,
        Closing,
        Active,
        Inactive;
    }

    public List<PushListener> getList() {
        return mList;
    }

    public void addPushListener(PushListener pushListener){

        mList.add(pushListener);
    }

    public void removePushListener(PushListener pushListener){
        mList.remove(pushListener);
    }

    public void clear(){
        mList.clear();
    }

    public abstract Status getStatus();
    
    public abstract void sendMessage(Object message);

    public abstract void connect(String host, int port , VideoConnecCallBack videoConnecCallBack);

    public abstract void disconnect();

    public abstract boolean isOpen();

    public abstract void close();
}
