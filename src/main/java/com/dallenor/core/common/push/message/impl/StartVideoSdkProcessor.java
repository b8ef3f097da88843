/*
 * Acknowledges a video-SDK push and logs it. When the content is exactly "notify=400", it posts a
 * "VIDEOSDK" event carrying the sender id on RxBus; any other content is dropped after the
 * acknowledgement.
 */
package com.dallenor.core.common.push.message.impl;

import android.util.Log;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;

import mobi.obreto.gsp.chat.proto.MessageProtos;

public class StartVideoSdkProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
            sendAckMsg(message.getMsgId() + "");
            Log.d("pushdev", "process:401 ");
            if ("notify=400".equals(message.getContent())) {
                RxBus.post(new BusData("VIDEOSDK", message.getFrom()));
            }

    }
}
