/*
 * Contract for dispatching received push messages by their type to processors that a registry
 * places into a map during init.
 */
package com.dallenor.core.common.push.manager;

import com.dallenor.core.common.push.message.IMessageProcessor;

import java.util.Map;

public interface IMessageManager {

    void init(MessageProcessorRegistry registry);

    void process(Object object);

    interface MessageProcessorRegistry {

        void register(Map<Integer, IMessageProcessor> map);

    }

}
