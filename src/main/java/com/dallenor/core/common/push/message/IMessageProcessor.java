/*
 * Declares the one method each push-message handler implements to act on an incoming message.
 */
package com.dallenor.core.common.push.message;

import mobi.obreto.gsp.chat.proto.MessageProtos;

/**
 * 消息处理，对不同类型消息做不同处理
 */

public interface IMessageProcessor {
        void process(MessageProtos.Message onceMsg);
}
