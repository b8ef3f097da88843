/*
 * Answers a video request. After the ack, it sends a REPEATVIDEO single-chat message from the
 * current user back to the requester, on a Bolts background thread.
 */
package com.dallenor.core.common.push.message.impl;

import bolts.Task;

import java.util.concurrent.Callable;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class AskVideoProcessor extends BaseMessageProcessor {

    @Override
    public void process(final MessageProtos.Message msg) {
        sendAckMsg(msg.getMsgId() + "");
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ITMessage msg2=ITMessage.createSendMessage(ITMessage.MessageType.REPEATVIDEO);
                msg2.chatType=ITMessage.ChatType.SINGLE_CHAT;
                msg2.from= GSPSharedPreferences.getInstance().getUid();
                // The reply goes to the original sender, and the current uid is read at the time
                // the task runs.
                msg2.to=msg.getFrom();
                sendMessage(msg2);
                return null;
            }
        });

    }
}
