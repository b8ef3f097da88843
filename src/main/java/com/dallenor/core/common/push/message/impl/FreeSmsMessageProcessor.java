/*
 * Stores an incoming free-SMS message in its conversation and shows a notification for it, without
 * sending an acknowledgement.
 */
package com.dallenor.core.common.push.message.impl;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class FreeSmsMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {

        ITMessage msg = addMessage2Conversation(message);

        ITNotifier.instance().notifyMsg(msg);
    }
}
