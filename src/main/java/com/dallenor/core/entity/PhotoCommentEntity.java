/*
 * A comment on a photo: CommentEntity built from the uid, plus a fixed photo id pid and a settable
 * thumbnail URL.
 */
package com.dallenor.core.entity;

public final class PhotoCommentEntity extends CommentEntity {
    private final String pid;
    private String thumbUrl;

    public PhotoCommentEntity(String uid, String pid) {
        super(uid);
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
