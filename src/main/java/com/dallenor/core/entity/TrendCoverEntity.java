package com.dallenor.core.entity;

import com.dallenor.core.entity.type.FriendShip;

public class TrendCoverEntity {
    public TrendCoverEntity(String uid) {
        this.uid = uid;
    }

    private String uid;
    private String coverUri;
    private String avatarUri;
    private String avatarThumbUri;
    private String displayName;
    private int sex;
    private FriendShip friendShip;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getAvatarThumbUri() {
        return avatarThumbUri;
    }

    public void setAvatarThumbUri(String avatarThumbUri) {
        this.avatarThumbUri = avatarThumbUri;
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
