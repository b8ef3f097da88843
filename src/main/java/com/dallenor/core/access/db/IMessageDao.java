/*
 * Declares access to unread photo messages and a photo notification count that can be reset.
 */
package com.dallenor.core.access.db;

import com.dallenor.core.entity.UnreadPhotoMsgEntity;

import java.util.List;

public interface IMessageDao {
    List<UnreadPhotoMsgEntity> getPhotoUnread();
    int getPhotoNotifyCount();
    void resetPhotoNotifyCount();
}
