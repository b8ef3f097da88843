/*
 * Contract for sending incoming messages to processor classes that are looked up by integer
 * message type.
 */
package com.welmelin.video.socket.manager;

import com.welmelin.video.tlv.message.VideoProcessListener;

import java.util.Map;

public interface IVideoMessageManager {
    /**
     * The registry fills the given map with type-to-class entries during init.
     */
    interface VideoProcessorRegistry{
        void register(Map<Integer, Class<? extends VideoProcessListener>> MSG_MAP);
    }

    void init(VideoProcessorRegistry registry);

    void process(Object msg);
}
