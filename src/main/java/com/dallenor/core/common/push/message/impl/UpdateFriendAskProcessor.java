/*
 * Acknowledges a friend-request update push by its id, then posts the raw proto message on the
 * RxBus under the key "updatefriend".
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public class UpdateFriendAskProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
        sendAckMsg(message.getMsgId() + "");
        RxBus.post(new BusData("updatefriend", message));
    }

}
