/*
 * Unread notice of a comment on a photo: passes sender uid, photo id and time to
 * UnreadPhotoMsgEntity and adds settable comment text.
 */
package com.dallenor.core.entity;

public class UnreadPhotoCommentMsgEntity extends UnreadPhotoMsgEntity {
    private String content;

    public UnreadPhotoCommentMsgEntity(String fromUid, String pid, long time) {
        super(fromUid, pid, time);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
