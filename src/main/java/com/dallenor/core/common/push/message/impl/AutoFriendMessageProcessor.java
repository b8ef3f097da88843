/*
 * Only acknowledges the message and does nothing else with it.
 */
package com.dallenor.core.common.push.message.impl;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public class AutoFriendMessageProcessor extends BaseMessageProcessor {


    @Override
    public void process(MessageProtos.Message msg) {
        sendAckMsg(msg.getMsgId() + "");
    }


}
