/*
 * Handles a text push: it updates the discussion-group sync id, acknowledges the message only for
 * single and discussion chats (matched by enum ordinal), then adds it to its conversation and
 * notifies.
 */
package com.dallenor.core.common.push.message.impl;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class TextMessageProcessor extends BaseMessageProcessor {
    @Override
    public void process(MessageProtos.Message message) {
        updateDiscussGroupSyncId(message);
        if (message.getChatType() == ITMessage.ChatType.SINGLE_CHAT.ordinal()
                || message.getChatType() == ITMessage.ChatType.DISCUSS_CHAT.ordinal()) {
            sendAckMsg(message.getMsgId() + "");
        }
        ITMessage itMessage = addMessage2Conversation(message);
        ITNotifier.instance().notifyMsg(itMessage);
    }


}
