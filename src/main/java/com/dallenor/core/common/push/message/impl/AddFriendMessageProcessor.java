/*
 * Handles an incoming add-friend message. It acknowledges the message, parses its URL-encoded
 * key=value content into a user profile and stores it with ACCEPT status as both a friend and a
 * new friend. It then signals the new contact through RxBus and a broadcast, and saves and
 * notifies an add-contact record from the sender to the recipient.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;

public class AddFriendMessageProcessor extends BaseMessageProcessor {

    IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();

    @Override
    public void process(MessageProtos.Message onceMsg) {
        // Unlike the accept handler, this one does not check the recipient against the current uid
        // before acting.
        sendAckMsg(onceMsg.getMsgId() + "");
        String from = onceMsg.getFrom();
        String data = onceMsg.getContent();
        String[] arrays = data.split("&");
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        for (String str : arrays) {
            // Splitting with limit 2 keeps any '=' inside the value, and pieces with no '=' are
            // ignored.
            String[] keyValues = str.split("=", 2);
            if (keyValues.length == 2) {
                try {
                    hashtable.put(keyValues[0], URLDecoder.decode(keyValues[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        UserInfoEntity userInfoEntity = ContactConvert.msg2UserInfoEntity(hashtable);
        FriendEntity friendEntity = new FriendEntity(userInfoEntity);
        friendEntity.setFriendShip(FriendShip.ACCEPT);
        mContactLogic.syncSaveFriend(friendEntity);
        mContactLogic.syncSaveNewFriend(friendEntity);

        // Posts the count 1 under "POST_NEW_FRIEND" for listeners tracking pending new friends.
        RxBus.post(new BusData("POST_NEW_FRIEND", 1));
        getContext().sendBroadcast(new Intent(ACTION_ADD_NEW_CONTACT_BROADCAST));

        // The record is marked as received and successful before it is stored, so it shows as an
        // incoming event.
        ITMessage addContactMsg = ITMessage.createAddContactMessage(from, onceMsg.getTo());
        addContactMsg.direct = ITMessage.Direct.RECEIVE;
        addContactMsg.status = ITMessage.Status.SUCCESS;
        saveMessageToDB(addContactMsg);

        ITNotifier.instance().notifyMsg(addContactMsg);
    }
}
