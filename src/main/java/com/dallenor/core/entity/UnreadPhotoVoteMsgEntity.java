/*
 * Unread notice of a vote on a photo, adding nothing to UnreadPhotoMsgEntity's sender, photo id
 * and time.
 */
package com.dallenor.core.entity;

public class UnreadPhotoVoteMsgEntity extends UnreadPhotoMsgEntity {
    public UnreadPhotoVoteMsgEntity(String fromUid, String pid, long time) {
        super(fromUid, pid, time);
    }
}
