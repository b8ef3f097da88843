package com.dallenor.core.entity;

import com.dallenor.core.entity.type.FriendShip;

/**
 * A photo of the photo wall as one item shows it.
 */
public class PhotoDetailEntity {
    private String uid;
    private String pid;
    private int tagId;
    private String photoRemoteUrl;
    private String photoThumbUrl;
    private String description;
    private long uploadTime;
    private int voteCount;
    private int commentCount;
    private boolean isVoted;
    private int width;
    private int height;
    private User user;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getPhotoRemoteUrl() {
        return photoRemoteUrl;
    }

    public void setPhotoRemoteUrl(String photoRemoteUrl) {
        this.photoRemoteUrl = photoRemoteUrl;
    }

    public String getPhotoThumbUrl() {
        return photoThumbUrl;
    }

    public void setPhotoThumbUrl(String photoThumbUrl) {
        this.photoThumbUrl = photoThumbUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /** The review state of a photo (its ordinal is the server's number and is stored in user_trend.status). */
    public enum Status {
        EMPTY, ROBOT_CHECKING;

        public static Status valueOf(int value) {
            Status[] values = values();
            return value >= 0 && value < values.length ? values[value] : EMPTY;
        }
    }

    /** Whether a photo is published; the value is the server's number. */
    public enum PublishStatus {
        EMPTY(0), UserRemoved(2);

        private final int value;

        PublishStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PublishStatus valueOf(int value) {
            for (PublishStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return EMPTY;
        }
    }

    public static class User {
        private String userIcon;
        private String displayName;
        private int sex;
        private String country;
        private FriendShip friendShip;

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public FriendShip getFriendShip() {
            return friendShip;
        }

        public void setFriendShip(FriendShip friendShip) {
            this.friendShip = friendShip;
        }
    }
}
