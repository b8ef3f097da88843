/*
 * Replaces the recipient's list of recommended friends with the user ids carried in the message's
 * protobuf data. After that it sets the recommendation flag in shared preferences and broadcasts
 * ACTION_RECOMMEND_FRIEND_BROADCAST.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class FriendRecommendationMessageProcessor extends BaseMessageProcessor {

    @Override
    public void process(MessageProtos.Message message) {
        // A message without data is ignored entirely, and no acknowledgement is sent.
        if (message.hasData()) {
            try {
                // Malformed data throws InvalidProtocolBufferException, which is logged, and the
                // message is then dropped.
                UserProtos.UserList userList = UserProtos.UserList.parseFrom(message.getData());
                // Lists with any code other than 200 are ignored.
                if (userList.getCode() == 200) {
                    List<UserProtos.UserInfo> usersList = userList.getUsersList();
                    ArrayList<String> uids = new ArrayList<>();
                    for (UserProtos.UserInfo user : usersList) {
                        uids.add(user.getUid());
                    }
                    IContactDao contactDao = DaggerApplication.getAppComponent().getContactDao();

                    // Deleting before inserting makes the new list replace the stored one instead
                    // of adding to it.
                    contactDao.deleteRecommendFriend(message.getTo());
                    contactDao.insertRecommendFriend(message.getTo(), uids);

                    GSPSharedPreferences.getInstance().setRecommendFriend(true);

                    Intent intent = new Intent(ACTION_RECOMMEND_FRIEND_BROADCAST);
                    getContext().sendBroadcast(intent);
                }
            } catch (InvalidProtocolBufferException e) {
                Logger.e(e);
            }
        }
    }
}
