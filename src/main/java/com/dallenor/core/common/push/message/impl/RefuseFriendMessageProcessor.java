/*
 * Only acknowledges a friend-refusal push by its message id; nothing else is stored or shown.
 */
package com.dallenor.core.common.push.message.impl;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public class RefuseFriendMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {

        // 回复确认
        sendAckMsg(message.getMsgId() + "");
    }
}
