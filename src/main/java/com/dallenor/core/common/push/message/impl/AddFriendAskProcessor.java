/*
 * Acknowledges an incoming friend request, then posts the raw message on RxBus under the "ASK" tag
 * without storing it.
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public class AddFriendAskProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message msg) {

        //发送回执
        sendAckMsg(msg.getMsgId() + "");

        //直接广播 加好友请求
        RxBus.post(new BusData("ASK", msg));
    }
}
