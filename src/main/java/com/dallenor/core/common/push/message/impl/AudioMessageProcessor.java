/*
 * Processes an incoming audio message by adding it to its conversation, queueing it with
 * ChatFileManager and then notifying.
 */
package com.dallenor.core.common.push.message.impl;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.provider.ChatFileManager;

public class AudioMessageProcessor extends BaseMessageProcessor {


    @Override
    public void process(MessageProtos.Message message) {
        updateDiscussGroupSyncId(message);
        // An ack is sent only for single and discuss chats, while the discuss sync id is updated
        // for every chat type.
        if (message.getChatType() == ITMessage.ChatType.SINGLE_CHAT.ordinal() || message.getChatType() == ITMessage.ChatType.DISCUSS_CHAT.ordinal()) {
            sendAckMsg(message.getMsgId() + "");
        }
        ITMessage msg = addMessage2Conversation(message);

        ChatFileManager.getInstance().putQueue(msg);

        ITNotifier.instance().notifyMsg(msg);

    }
}
