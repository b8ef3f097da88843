package com.dallenor.core.entity;

import com.dallenor.core.entity.type.FriendShip;

/**
 * A comment on a photo, by the user uid.
 */
public class CommentEntity {
    private final String uid;
    private long time;
    private String content;
    private User user;

    public CommentEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String userIcon;
        private String displayName;
        private int sex;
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

        public FriendShip getFriendShip() {
            return friendShip;
        }

        public void setFriendShip(FriendShip friendShip) {
            this.friendShip = friendShip;
        }
    }
}
