/*
 * Handles a bind-update push: it acknowledges the message to the server in the background and
 * posts POST_UPDATE_BINDLIST with value 1 on the RxBus.
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;

import mobi.obreto.gsp.chat.proto.MessageProtos;

/**
 * <p/>
 * 描述 绑定更新(发送ack消息)
 * <p/>
 */
public class BindUpdateMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
        // 发送给服务器ACK消息 说明接收到该命令消息
        sendAckMsg(message.getMsgId() + "");

        RxBus.post(new BusData("POST_UPDATE_BINDLIST", 1));
    }
}
