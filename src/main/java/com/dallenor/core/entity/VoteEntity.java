package com.dallenor.core.entity;

import com.dallenor.core.entity.type.FriendShip;

/**
 * A vote (like) on a photo, by the user uid.
 */
public class VoteEntity {
    private final String uid;
    private long time;
    private User user;

    public VoteEntity(String uid) {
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
