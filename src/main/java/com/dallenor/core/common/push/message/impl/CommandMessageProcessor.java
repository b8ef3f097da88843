/*
 * Handles pass-through command messages: it records the discuss group sync id and acknowledges the
 * message. It then parses the content as &-separated key=value pairs and acts on the action key.
 * news, presonal_card, game and VIDEO messages are stored in the conversation and shown as
 * notifications. RTC is converted without being stored and is posted on the RxBus after a delay,
 * and any other action gets only the ack.
 */
package com.dallenor.core.common.push.message.impl;

import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;

import java.util.Hashtable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;

/**
 * <p/>
 * 描述 透传命令消息处理
 * <p/>
 */
public class CommandMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
        updateDiscussGroupSyncId(message);

        // 发送给服务器ACK消息 说明接收到该命令消息
        sendAckMsg(message.getMsgId() + "");

        String[] cmdList = message.getContent().split("&");
        Hashtable<String, String> cmdKVTable = new Hashtable<String, String>();

        for (String d : cmdList) {
            // The limit of 2 keeps any = inside a value; pieces without = are dropped, a repeated
            // key keeps its last value, and values stay URL-encoded. E.g. action=game&image=a=b
            // gives action to game and image to a=b.
            String[] kvList = d.split("=", 2);
            if (kvList != null && kvList.length == 2) {
                cmdKVTable.put(kvList[0], kvList[1]);
            }
        }

        String action = cmdKVTable.get("action");

        Logger.d("解析透传信息 : action = " + action);
        if (TextUtils.equals(action, "news") || TextUtils.equals(action, "presonal_card")
                || TextUtils.equals(action, "game")) {
            ITMessage imMessage = addMessage2Conversation(message);
            // 向通知栏发送消息
            ITNotifier.instance().notifyMsg(imMessage);
        }
        else if (TextUtils.equals(action, "RTC")) {
            final ITMessage chatMessage = ITConversationManager.instance()
                    .protoMessage2message(message);
            // RTC messages are not added to the conversation and reach OfflineVideo subscribers
            // 3000 ms later through a Bolts continuation.
            Task.delay(3000).continueWith(new Continuation<Void, Object>() {

                @Override
                public Object then(Task<Void> task) throws Exception {
                    RxBus.post(new BusData("OfflineVideo", chatMessage));
                    return null;
                }
            });
        }
        else if (TextUtils.equals(action, "VIDEO")) {
            ITMessage imMessage = addMessage2Conversation(message);
            ITNotifier.instance().notifyMsg(imMessage);
        }

    }

}
