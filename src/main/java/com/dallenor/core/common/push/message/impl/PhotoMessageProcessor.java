/*
 * Handles a photo-wall notification. It records the group sync id, acknowledges the push and
 * parses the URL-decoded key=value content. Pushes sent by the current user stop there. Any other
 * push becomes a photo-notify message built from the "type", "from", "pid" and "content" values.
 * That message is saved directly with saveMessageToDB instead of being added to a conversation,
 * its row id is broadcast, and a notification is shown.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.IPhotoWallLogic;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Hashtable;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.msgBody.PhotoMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class PhotoMessageProcessor extends BaseMessageProcessor {

    IPhotoWallLogic mPhotoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();

    @Override
    public void process(MessageProtos.Message message) {

        // The sync id and acknowledgement are handled before the sender check, so the user's own
        // photo events are still acknowledged even though they are not shown.
        updateDiscussGroupSyncId(message);

        sendAckMsg(message.getMsgId() + "");

        String orContent = message.getContent();
        String[] arrContent = orContent.split("&");
        Hashtable<String, String> content = new Hashtable<>();

        for (String str : arrContent) {
            String[] array = str.split("=", 2);
            if (array.length == 2) {
                try {
                    // For example, "type=2&pid=p1&content=hi" gives type 2, pid "p1" and content
                    // "hi". Pairs with no '=' are skipped.
                    content.put(array[0], URLDecoder.decode(array[1], "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // 自己发出的  不显示消息

        String from = message.getFrom();

        if (TextUtils.equals(from, GSPSharedPreferences
                .getInstance().getUid())) {
            return;
        }

        // "type" is required; if it is missing, parseInt(null) throws NumberFormatException.
        int type = Integer.parseInt(content.get("type"));

        // "from" defaults to 1 when it is absent or empty.
        int lf = 1;
        if (!TextUtils.isEmpty(content.get("from"))) {
            lf = Integer.parseInt(content.get("from"));
        }

        ITMessage msg = ITMessage.createPhotoNotifyMessage(
                from, message.getTo(),
                (message.getMsgId() + ""),
                message.getTimestamp());

        PhotoMessageBody body = new PhotoMessageBody(type, lf);
        body.setPid(content.get("pid"));
        // Text content is attached only for type 2; other types carry just the pid.
        if (body.getType() == 2) {
            body.setContent(content.get("content"));
        }
        msg.addBody(body);

        // The row id returned by the save is the id sent in the broadcast.
        int id = saveMessageToDB(msg);

        Intent intent = new Intent(ACTION_PHOTO_NOTIFY_BROADCAST);
        intent.putExtra("id", id);
        getContext().sendBroadcast(intent);

        ITNotifier.instance().notifyMsg(msg);
    }
}
