package com.lanvinor.tihochat.entity;

import com.dallenor.core.entity.user.FriendEntity;

/**
 * A friend who is also bound to a device ("my cared ones" above the contact list).
 */
public class Bind_FriendEntyty {
    private BindInfo bindInfo;
    private FriendEntity friendEntity;

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public FriendEntity getFriendEntity() {
        return friendEntity;
    }

    public void setFriendEntity(FriendEntity friendEntity) {
        this.friendEntity = friendEntity;
    }
}
