/*
 * Handles a family-circle push by acknowledging it and parsing its URL-encoded key=value content.
 * Only action 3 with type 2 is acted on. In that case, if the group named by "ids" is stored
 * locally with discuss type 2, its conversation, group row and member rows are deleted, and a
 * "POST_BIND_USER" event is then posted on RxBus.
 */
package com.dallenor.core.common.push.message.impl;

import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class FamilyProcessor extends BaseMessageProcessor {

    IDiscussDao mDiscussDao = DaggerApplication.getAppComponent().getDiscussDao();

    IDiscussGroupLogic mDiscussGroupLogic = DaggerApplication.getAppComponent().getDiscussLogic();

    IAccountLogic mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();

    @Override
    public void process(MessageProtos.Message message) {

        sendAckMsg(message.getMsgId() + "");

        String orContent = message.getContent();
        // The content looks like "action=3&type=2&ids=abc". Pairs are separated by '&', and a pair
        // with no '=' is skipped.
        String[] arrContent = orContent.split("&");
        Hashtable<String, String> content = new Hashtable<>();
        for (String s : arrContent) {
            // The limit of 2 keeps any later '=' inside the value, so "k=a=b" stores "a=b" under
            // "k".
            String[] entity = s.split("=", 2);
            if (entity != null && entity.length == 2) {
                try {
                    // Values are URL-decoded as UTF-8. A repeated key keeps its last value, and a
                    // pair whose decoding throws is left out.
                    content.put(entity[0], URLDecoder.decode(entity[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
        // A missing "action" or "type" key passes null to parseInt, which throws
        // NumberFormatException.
        int action = Integer.parseInt(content.get("action"));
        int type = Integer.parseInt(content.get("type"));
        String discussId = content.get("ids");
        switch (action) {
            case 3:
                switch (type) {
                    case 2:
                        // Only groups with discuss type 2 are removed. Other groups stay, but the
                        // refresh event below is still posted.
                        if (mDiscussDao.queryDiscussGroupById(discussId).getDiscuss_type() == 2) {
                            ITConversation conversation = ITConversationManager.instance().getConversation(discussId, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                            if (conversation != null) {
                                ITConversationManager.instance().deleteConversation(conversation.getId());
                                ITConversationManager.instance().clearConversation(conversation.getId());
                            }
                            mDiscussDao.deleteDiscussGroup(discussId);
                            // Group and member rows are deleted even when no conversation was
                            // found.
                            mDiscussDao.deleteDiscussMember(discussId);
                        }
                        //发信息通知刷新家庭圈的成员
                        RxBus.post(new BusData("POST_BIND_USER", 1));
                        break;
                }
        }
    }
}
