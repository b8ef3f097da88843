package com.dallenor.core.access.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dallenor.core.access.base.BaseAccessDao;
import com.dallenor.core.access.db.IMessageDao;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ConvertLogicUtil;
import com.dallenor.core.entity.UnreadPhotoCommentMsgEntity;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.entity.UnreadPhotoVoteMsgEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.provider.ITContentProvider;

/**
 * The photo notices of the messages table (PHOTO_NOTIFY rows the message processors store: data1 the notice type,
 * 1 vote, 2 comment; data2 the photo id in base 10; data4 the comment): the unread votes and comments, newest first,
 * their count, and marking them read.
 */
public class MessageDaoImpl extends BaseAccessDao implements IMessageDao {
    private static final int TYPE_VOTE = 1;
    private static final int TYPE_COMMENT = 2;

    private static final String UNREAD_PHOTO_NOTICE = "message_type=? AND is_unread=1 AND data1 IN ("
            + TYPE_VOTE + "," + TYPE_COMMENT + ")";

    @Inject
    IPhotoWallDao mPhotoWallDao;
    @Inject
    IContactLogic mContactLogic;

    public MessageDaoImpl(Context context) {
        super(context);
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    public List<UnreadPhotoMsgEntity> getPhotoUnread() {
        List<UnreadPhotoMsgEntity> list = new ArrayList<>();
        Cursor cursor = mContentResolver.query(ITContentProvider.Message.CONTENT_URI,
                new String[]{"from_id", "msg_time", "data1", "data2", "data4"},
                UNREAD_PHOTO_NOTICE, photoNotifyArgs(), "msg_time DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String uid = cursor.getString(0);
                long time = cursor.getLong(1);
                String pid = MathUtil.TenToRadix(cursor.getLong(3), 36);
                UnreadPhotoMsgEntity entity;
                if (cursor.getInt(2) == TYPE_COMMENT) {
                    UnreadPhotoCommentMsgEntity comment = new UnreadPhotoCommentMsgEntity(uid, pid, time);
                    comment.setContent(cursor.getString(4));
                    entity = comment;
                } else {
                    entity = new UnreadPhotoVoteMsgEntity(uid, pid, time);
                }
                FriendEntity friend = mContactLogic.syncGetFriendFromLocal(uid);
                if (friend != null && friend.getUserInfo() != null) {
                    entity.setUser(ConvertLogicUtil.friendEntityToUnreadPhotoMsgEntityUser(friend));
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public int getPhotoNotifyCount() {
        Cursor cursor = mContentResolver.query(ITContentProvider.Message.CONTENT_URI, new String[]{"count(*)"},
                UNREAD_PHOTO_NOTICE, photoNotifyArgs(), null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void resetPhotoNotifyCount() {
        ContentValues values = new ContentValues();
        values.put("is_unread", 0);
        mContentResolver.update(ITContentProvider.Message.CONTENT_URI, values, UNREAD_PHOTO_NOTICE, photoNotifyArgs());
    }

    private static String[] photoNotifyArgs() {
        return new String[]{String.valueOf(ITMessage.MessageType.PHOTO_NOTIFY.getValue())};
    }
}
