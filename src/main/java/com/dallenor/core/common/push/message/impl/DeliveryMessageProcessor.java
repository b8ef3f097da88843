/*
 * Handles delivery receipts. It records the discuss group sync id, looks up the locally stored
 * message by the receipt's id, and stops if none exists. Codes 30000 and 30001 add and notify a
 * system error message for single chats, then end processing. Otherwise, only free SMS messages
 * are acted on: the code decides success or failure, the SMS counters change on success, the
 * status is saved and an ordered status broadcast is sent.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.ContentValues;
import android.content.Intent;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.msgBody.SystemErrorMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * <p/>
 * 描述 投递回执消息处理
 * <p/>
 */
public class DeliveryMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
        updateDiscussGroupSyncId(message);
        // 更新IM_Message表中状态为 SUCCESS or FAILED
        String msgId = message.getMsgId() + "";
        // The receipt carries the id this client sent, matched here as a decimal string.
        ITMessage requestedMessage = ITConversationManager.instance().queryMessageByMsgId(msgId);
        // 不存在 return
        if (requestedMessage == null) {
            return;
        }

        // The error message is built before the code check but used only for codes 30000 and
        // 30001; it takes its to and from from the original message.
        ContentValues values = new ContentValues();
        // 构造系统通知消息
        ITMessage sysErrorMessage = ITMessage.createSysErrorMessage(requestedMessage.to,
                requestedMessage.from);
        // 收到错误通知 显示一条错误信息
        if (message.getCode() == 30001 || message.getCode() == 30000) {
            // Other chat types get no error message, yet still return here without any status
            // update.
            if (requestedMessage.chatType == ITMessage.ChatType.SINGLE_CHAT) {
                sysErrorMessage
                        .addBody(new SystemErrorMessageBody(message.getCode()));
                ITConversationManager.instance().addMessage(sysErrorMessage);
                ITNotifier.instance().notifyMsg(sysErrorMessage);
            }

            return;
        }

        // Only FREE_SMS messages get a status update from a receipt; the status of any other type
        // is left unchanged.
        switch (requestedMessage.type) {
            case FREE_SMS:
                Intent intent = new Intent(ACTION_SMS_STAT_BROADCAST);
                int result = message.getCode();
                intent.putExtra("result", result);
                intent.putExtra("userId", message.getTo());
                intent.putExtra("id", requestedMessage.id);
                if (200 == result) {
                    int left = GSPSharedPreferences.getInstance().getFreeSmsLeftCount();
                    int used = GSPSharedPreferences.getInstance().getFreeSmsUsedCount();

                    requestedMessage.status = ITMessage.Status.SUCCESS;
                    // The left count never drops below zero, while used always grows: left 0 and
                    // used 3 become left 0 and used 4.
                    if (left > 0) {
                        left -= 1;
                        GSPSharedPreferences.getInstance().setFreeSmsLeftCount(left);
                    }
                    GSPSharedPreferences.getInstance().setFreeSmsUsedCount(used + 1);
                }
                else {
                    requestedMessage.status = ITMessage.Status.FAIL;
                }

                values.put("status",
                        requestedMessage.status.ordinal());
                // The status is stored as its enum ordinal before the broadcast with the result,
                // the target user and the local row id is sent.
                ITConversationManager.instance().updateMessage(requestedMessage.msgId, values);
                getContext().sendOrderedBroadcast(intent, null);
                break;
            default:
                break;
        }
    }
}
