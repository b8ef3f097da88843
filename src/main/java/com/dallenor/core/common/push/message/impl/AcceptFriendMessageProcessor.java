/*
 * Handles an accepted friend request that is addressed to the current user. It acknowledges the
 * message, parses its content as URL-encoded key=value pairs into a user profile and saves that
 * user as a friend. It then adds a local text tip to the conversation with the new friend,
 * broadcasts and notifies, saves an accept record and posts an "acceptfriend" RxBus event. The
 * steps run in this order on the calling thread, using helpers inherited from
 * BaseMessageProcessor.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;
import android.text.TextUtils;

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

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class AcceptFriendMessageProcessor extends BaseMessageProcessor {

    IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();

    @Override
    public void process(MessageProtos.Message onceMsg) {
        // A message whose recipient differs from the stored uid is dropped before any ack is sent.
        if (!TextUtils.equals(GSPSharedPreferences.getInstance().getUid(), onceMsg.getTo())) {
            return;
        }
        sendAckMsg(onceMsg.getMsgId() + "");

        String data = onceMsg.getContent();
        String[] arrays = data.split("&");
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        for (String str : arrays) {
            // The limit of 2 keeps '=' inside values, so "name=a=b" yields key "name" with value
            // "a=b". Pieces with no '=' are skipped, a repeated key keeps its last value, and a
            // value that fails to decode is logged and left out.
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

        // An empty signature is replaced with the default description string resource.
        if (TextUtils.isEmpty(userInfoEntity.getSig())) {
            userInfoEntity.setSig(getContext().getResources().getString(R.string.contact_description));
        }
        FriendEntity friendEntity = new FriendEntity(userInfoEntity);

        // The status is set before saving, so both the stored copy and the cached copy carry
        // FRIENDSHIP.
        friendEntity.setFriendShip(FriendShip.FRIENDSHIP);
        mContactLogic.syncSaveFriend(friendEntity);
        mContactLogic.addFriendCache(friendEntity);

        // The tip is built locally with the new friend as sender, so it lands in the single chat
        // with that friend.
        MessageProtos.Message tipsMsg = MessageProtos.Message.newBuilder()
                .setChatType(ITMessage.ChatType.SINGLE_CHAT.ordinal())
                .setMsgType(ITMessage.MessageType.TEXT.getValue())
                .setFrom(userInfoEntity.getUid())
                .setTo(onceMsg.getTo())
                .setContent(getContext().getString(R.string.auto_friend_tips))
                .build();
        ITMessage iMessage = addMessage2Conversation(tipsMsg);

        getContext().sendBroadcast(new Intent(ACTION_ESTABLISH_FRIENDSHIP_BROADCAST));//确认添加成功
        ITNotifier.instance().notifyMsg(iMessage);

        // The accept record is marked as received and successful before it is stored and notified.
        ITMessage accept = ITMessage.createAcceptMessage(userInfoEntity.getUid(), onceMsg.getTo());
        accept.direct = ITMessage.Direct.RECEIVE;
        accept.status = ITMessage.Status.SUCCESS;
        saveMessageToDB(accept);
        ITNotifier.instance().notifyMsg(accept);
        RxBus.post(new BusData("acceptfriend", friendEntity.getUserInfo().getUid()));

    }
}
