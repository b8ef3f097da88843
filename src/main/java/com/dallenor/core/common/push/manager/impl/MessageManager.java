/*
 * Routes every message the push client receives to a processor chosen by message type. init
 * creates a concurrent map, lets the given registry fill it with type-to-processor entries and
 * then attaches the push listener, so processors are in place before any message is dispatched.
 * process unwraps the response, looks up the processor for its type and hands it the inner
 * message, throwing when no processor is registered for that type.
 */
package com.dallenor.core.common.push.manager.impl;

import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.manager.IMessageManager;
import com.dallenor.core.common.push.message.IMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.exception.InterfaceNotRegisterException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;

public class MessageManager implements IMessageManager {

    private final AbstractPushClient mPushClient;
    /**
     * Stays null until init runs; process called before init fails on this map.
     */
    private Map<Integer, IMessageProcessor> mMap;

    public MessageManager() {
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
    }

    @Override
    public void init(MessageProcessorRegistry registry) {
        mMap = new ConcurrentHashMap<>();
        // The registry receives the live map, so entries it adds, or adds later, are used by
        // process.
        registry.register(mMap);

        mPushClient.addPushListener(new MessageManagerListener());
    }

    @Override
    public void process(Object message) {
        Logger.e("process",message.toString());
        // Expects a MessageResponse; any other object fails here with a ClassCastException.
        MessageProtos.Message protoMessage = ((MessageResponseProtos.MessageResponse) message).getMsg();
        int type = protoMessage.getMsgType();
        IMessageProcessor messageProcessor = mMap.get(type);
        if (null == messageProcessor) {
            // An unregistered type throws instead of being skipped, and the exception propagates
            // to the caller of process.
            throw new InterfaceNotRegisterException("Not register msgType = " + type);
        }
        messageProcessor.process(protoMessage);
    }

    private class MessageManagerListener implements PushListener {
        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnecting() {

        }

        @Override
        public void onClosing() {

        }

        @Override
        public void onClosed() {

        }

        @Override
        public void onException(Throwable t) {

        }

        @Override
        public void onReceive(Object message) {
            // Every received message is dispatched through process, so a message of an
            // unregistered type raises InterfaceNotRegisterException out of this callback.
            process(message);
        }
    }
}
