package com.dallenor.core.entity.group;

import com.dallenor.core.entity.user.FriendEntity;

import java.util.List;

public class LiveRoomEntity {
    public String gid;
    public String name;
    public String icon;
    public String tag;
    public String description;
    public int area;
    public int online;
    public int total;
    public int status;
    public List<FriendEntity> members;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
