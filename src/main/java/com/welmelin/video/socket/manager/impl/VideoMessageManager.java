/*
 * Dispatches each message pushed by the shared video client to a processor chosen by the message's
 * type. init creates a concurrent map, lets the caller's registry fill it with type-to-class
 * entries, then subscribes to the client. process needs the map, so it must not run before init.
 * For each message, process builds a fresh processor through its no-argument constructor and
 * passes it the message's map.
 */
package com.welmelin.video.socket.manager.impl;

import com.welmelin.video.SingletonManager;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.InterfaceNotRegisterException;
import com.welmelin.video.socket.PushListener;
import com.welmelin.video.socket.manager.IVideoMessageManager;
import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.message.VideoProcessListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoMessageManager implements IVideoMessageManager {


    private AbstractVideoClient mVideoClient;

    private Map<Integer, Class<? extends VideoProcessListener>> mMap;

    public VideoMessageManager() {
        this.mVideoClient = SingletonManager.getInstance().getVideoServiceClient();
    }

    @Override
    public void init(VideoProcessorRegistry registry) {
        this.mMap = new ConcurrentHashMap<>();
        // The map is filled before the push listener is added, so messages dispatched through that
        // listener find the registered entries.
        registry.register(this.mMap);
        this.mVideoClient.addPushListener(new VideoManagerListener());
    }

    @Override
    public void process(Object msg) {
        // Every pushed message is cast to TlvData; any other object fails this cast.
        TlvData data = (TlvData) msg;
        final int msgType = data.getType();
        Class<? extends VideoProcessListener> listener = this.mMap.get(msgType);
        VideoProcessListener processListener = null;
        try {
            // A new instance is made for each message, so processors keep no state between
            // messages; reflection needs an accessible no-argument constructor.
            processListener = listener.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // When instantiation failed, the caught exception has been printed and this throws with
        // the message type.
        if (processListener == null) {
            throw new InterfaceNotRegisterException("Not register msgType = " + msgType);
        }
        processListener.process((HashMap)data.map);
    }

    private class VideoManagerListener implements PushListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onReceive(Object msg) {
            // Each pushed message is dispatched at once, on the thread that delivers it.
            process(msg);
        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onException(Throwable ex) {

        }
    }
}
